// Build helper run by exec-maven-plugin (java tools/AndroidRes.java key=value ...).
// 1. unpacks the AARs that maven-dependency-plugin copied (main and test), puts each AAR's
//    classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only);
// 2. compiles app res + every AAR's res with aapt v1 into one resource table (resources.ap_),
//    pinning the ids of the committed R.java through a generated values/public.xml;
// 3. writes R.java for every library package (app R stays the committed one);
// 4. writes com/android/tools/test_config.properties for Robolectric.
// Framework attrs newer than the -I framework-res (e.g. android:lStar, API 31, with framework-res API 29)
// are taken out of the resources before aapt and put back into the styleable arrays of R afterwards,
// with the framework's real ids read from android-all's android.R$attr (what the runtime has).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares Android resources and classes so a Maven build can compile and test an app with
 * Robolectric, using aapt v1. main reads key=value options into the shared opt map, loads the
 * public framework attrs, unpacks AARs, stages and rewrites resources, and runs aapt. With a
 * committed R.java it first runs a naming pass and pins ids, then post-processes the binary table
 * and R.txt before generating R classes and the Robolectric properties. The static fields
 * frameworkAttrs, swapType, ta/tb and realNameMap are filled by earlier steps and read by later
 * ones. So the order in main matters: frameworkAttrs comes before any sanitize, and the type-id
 * swap comes before the styleable completion and the id comparison.
 */
public class AndroidRes {
    /**
     * Options from the command line; helpers read verbose, mergeServices, mergeMetaData,
     * androidAll and extraR from here directly instead of taking them as parameters.
     */
    static Map<String, String> opt = new HashMap<>();
    /**
     * Committed type id of attr; it stays 1 when there is no committed R.java or that file has no
     * attr, and then no swap runs after aapt.
     */
    static int swapType = 1;

    public static void main(String[] args) throws Exception {
        // Each argument splits at its first '=', so a value may itself contain '='. An argument
        // without '=' makes substring throw and stops the build. A repeated key keeps its last
        // value.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        long t0 = System.currentTimeMillis();
        Path base = Paths.get(opt.getOrDefault("basedir", ".")).toAbsolutePath();
        Path target = base.resolve("target");
        Path work = target.resolve("android");
        Path unpacked = target.resolve("aars/unpacked");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
        Path assets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
        // Null without a committedR option; every later use also checks that the file exists, so a
        // missing file behaves like no option.
        Path committedR = opt.containsKey("committedR") ? base.resolve(opt.get("committedR")) : null;
        Path gen = base.resolve(opt.getOrDefault("gen", "target/generated-sources/android-r"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");

        // Must run before any sanitize call, both inside unpackAar and after staging: sanitize
        // drops every android: attr not in this set. publicFrameworkAttrs throws rather than
        // return an empty set.
        frameworkAttrs = publicFrameworkAttrs(aapt, framework);
        // ---- 1. AARs -------------------------------------------------------------------------
        List<Path> mainAars = list(target.resolve("aars/main-files"), ".aar");
        // A library found in both folders, by file name, counts as main only: its classes go to
        // target/classes and the test list skips it.
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> testOnly = list(target.resolve("aars/test-files"), ".aar").stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());
        List<Path> libDirs = new ArrayList<>();
        // Only main AARs return their unpack dirs for resources and R classes; test-only AARs are
        // unpacked but contribute only their jars to test-classes.
        for (Path aar : mainAars) libDirs.add(unpackAar(aar, unpacked, classes));
        for (Path aar : testOnly) unpackAar(aar, unpacked, testClasses);
        long t1 = System.currentTimeMillis();

        // ---- 2. resources --------------------------------------------------------------------
        String appPackage = packageOf(manifest);
        List<String> resArgs = new ArrayList<>();
        Map<String, List<Path>> extraPackages = new TreeMap<>();
        for (Path d : libDirs) {
            Path res = d.resolve("res");
            boolean hasRes = Files.isDirectory(res) && hasFiles(res);
            Path rtxt = d.resolve("R.txt");
            // An empty R.txt counts as absent.
            boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
            if (hasRes) { resArgs.add("-S"); resArgs.add(res.toString()); }
            if (hasRes || hasR) {
                String pkg = packageOf(d.resolve("AndroidManifest.xml"));
                // A library with resources but no R.txt adds null, which later means its package
                // gets every symbol of the table. Libraries sharing a package add to one list. The
                // app's own package is skipped, because its R comes from the committed file or
                // from aapt. The TreeMap keeps packages sorted.
                if (!pkg.equals(appPackage)) extraPackages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(hasR ? rtxt : null);
            }
        }
        Files.createDirectories(work);
        // aapt v1 knows no res/navigation: stage the app res, turning navigation/X.xml into
        // xml/navigation__X.xml plus an alias <item type="navigation" name="X">@xml/navigation__X</item>
        Path staged = work.resolve("app-res");
        // Staging into a fresh copy keeps sanitize and the generated public.xml out of the source
        // res. Deleting first removes files from an earlier run, such as a stale public.xml.
        deleteTree(staged);
        stageRes(appRes, staged);
        // The app's list of framework attrs taken out of styleables sits beside each unpacked
        // AAR's own list, for completeStyleables.
        Files.writeString(work.resolve("dropped-attrs.txt"), String.join("\n", sanitize(staged)));
        Path publicRes = staged;
        // Robolectric takes the components from the binary manifest inside resources.ap_: compile the test manifest
        Path apkManifest = testManifest(manifest, libDirs, work);
        // Shared by both aapt passes. -f overwrites existing output and -m creates package folders
        // under -J.
        List<String> common = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", apkManifest.toString(), "-I", framework));
        // Assets are optional; without the directory aapt gets no -A.
        if (Files.isDirectory(assets)) { common.add("-A"); common.add(assets.toString()); }

        // Keyed type/name with '_' for '.', each value the committed id before any type swap. It
        // stays empty without a committed R, and then a failing aapt run is not retried.
        Map<String, Long> pinned = new TreeMap<>();
        if (committedR != null && Files.exists(committedR)) {
            // pass 1: learn which resources exist (R.txt), so public.xml names only defined ones
            Path pass1 = work.resolve("pass1");
            // pass1 starts empty so the dump below sees only this run's table.
            deleteTree(pass1); Files.createDirectories(pass1);
            List<String> cmd = new ArrayList<>(common);
            // Pass 1 runs before public.xml exists in the staged res, so aapt assigns its own ids
            // here; only the resource names are used.
            cmd.addAll(List.of("-S", staged.toString())); cmd.addAll(resArgs);
            cmd.addAll(List.of("-J", pass1.toString(), "-F", pass1.resolve("pass1.ap_").toString()));
            run(cmd);
            // real resource names (R.java turns '.' into '_': Theme.AppCompat -> Theme_AppCompat)
            Map<String, String> realNames = new HashMap<>();
            // The whole dump is read before waitFor, so a full output pipe cannot stall aapt.
            Process dump = new ProcessBuilder(aapt, "dump", "resources", pass1.resolve("pass1.ap_").toString()).redirectErrorStream(true).start();
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-fA-F]+ [^:]+:([^/]+)/([^:\\s]+):");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
                for (String l; (l = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(l);
                    // The key becomes e.g. style/Theme_AppCompat to match R.java field names; the
                    // value keeps the dotted name that public.xml needs.
                    if (m.find()) realNames.put(m.group(1) + "/" + m.group(2).replace('.', '_'), m.group(2));
                }
            }
            if (dump.waitFor() != 0) throw new IllegalStateException("aapt dump failed");
            // Committed ids whose type/name aapt no longer defines are left out of public.xml,
            // since aapt v1 rejects a public symbol that is not defined.
            Set<String> defined = realNames.keySet();
            // Kept for realNamesOf, which the retry uses to match pins against public.xml lines.
            realNameMap = realNames;
            Map<String, Long> committed = readRJava(committedR);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            int skipped = 0;
            // aapt v1 aborts ("First type is not attr!") unless attr has type id 0x01; aapt2 gives attr 0x03/0x04
            // and 0x01 to anim. So attr is pinned at 0x01 and the committed 0x01 type at attr's committed
            // type id; after aapt the two type ids are swapped back in resources.arsc and every binary XML.
            int attrType = committed.entrySet().stream().filter(e -> e.getKey().startsWith("attr/"))
                    .mapToInt(e -> (int) ((e.getValue() >> 16) & 0xff)).findFirst().orElse(1);
            swapType = attrType;
            for (Map.Entry<String, Long> e : committed.entrySet()) {
                if (!defined.contains(e.getKey())) { skipped++; continue; }
                String[] tn = e.getKey().split("/", 2);
                long id = e.getValue();
                int t = (int) ((id >> 16) & 0xff);
                // Swaps the type byte between attr and type 0x01 and keeps package and entry. With
                // attr at 0x04, attr/foo 0x7f040012 is pinned at 0x7f010012, and a committed
                // 0x7f010003 is pinned at 0x7f040003. When attr already is 0x01, both branches
                // leave the id unchanged.
                if (t == attrType) id = (id & 0xff00ffffL) | (1L << 16);
                else if (t == 1) id = (id & 0xff00ffffL) | ((long) attrType << 16);
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", tn[0], realNames.get(e.getKey()), id));
                // pinned keeps the committed, unswapped id, so after swapTypeIds restores the
                // types it must equal the table's R.txt entry.
                pinned.put(e.getKey(), e.getValue());
            }
            sb.append("</resources>\n");
            Files.createDirectories(publicRes.resolve("values"));
            Files.writeString(publicRes.resolve("values/public.xml"), sb.toString());
            // aapt v1 checks public ids before it reads the layouts' @+id: declare them in values too
            StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            // Only pinned resources of type id are declared here, under their dotted real names.
            for (String k : pinned.keySet())
                if (k.startsWith("id/")) ids.append("  <item type=\"id\" name=\"").append(realNames.get(k)).append("\" />\n");
            Files.writeString(publicRes.resolve("values/public_ids.xml"), ids.append("</resources>\n").toString());
            System.out.println("[android-res] public.xml: " + pinned.size() + " ids pinned from " + base.relativize(committedR)
                    + ", " + skipped + " committed ids have no resource here");
        }
        // pass 2: the real table
        deleteTree(gen); Files.createDirectories(gen);
        Path aaptGen = work.resolve("aapt-gen");
        deleteTree(aaptGen); Files.createDirectories(aaptGen);
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(common);
        cmd.addAll(List.of("-S", staged.toString()));
        cmd.addAll(resArgs);
        // --output-text-symbols writes work/R.txt. That file feeds the id check, the library R
        // classes and the styleable completion.
        cmd.addAll(List.of("-J", aaptGen.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        try {
            // Only an AaptFailure, a nonzero aapt exit, leads to the retry; any other exception
            // propagates.
            run(cmd);
        } catch (AaptFailure f) {
            // resources aapt v1 makes itself (inline <aapt:attr> drawables, name_1, name_2...) cannot be
            // pinned: leave them out of public.xml and try once more
            Matcher m = Pattern.compile("Public symbol (\\w+)/(\\S+) declared here is not defined").matcher(f.output);
            Set<String> undefined = new HashSet<>();
            while (m.find()) undefined.add("type=\"" + m.group(1) + "\" name=\"" + m.group(2) + "\"");
            // With nothing parsed from the output, or nothing pinned, a retry could not change
            // anything, so the first failure is rethrown.
            if (undefined.isEmpty() || pinned.isEmpty()) throw f;
            Path pub = publicRes.resolve("values/public.xml");
            List<String> kept = Files.readAllLines(pub).stream().filter(l -> undefined.stream().noneMatch(l::contains)).collect(Collectors.toList());
            Files.write(pub, kept);
            // Removed pins also leave pinned, so the later id comparison does not expect them;
            // realNamesOf gives the dotted name that the public.xml line carries.
            pinned.keySet().removeIf(k -> undefined.contains("type=\"" + k.split("/")[0] + "\" name=\"" + realNamesOf(k) + "\""));
            System.out.println("[android-res] not pinned (aapt-made or undeclared): " + undefined);
            // Second and last attempt: a failure here propagates.
            run(cmd);
        }
        // Must come before completeStyleables and the id comparison, which read R.txt ids in the
        // committed type numbering.
        if (swapType != 1) {
            // Rewrites the binary table and the binary XML inside the APK, because aapt already
            // resolved references there to the pinned type ids.
            swapTypeIds(apk, 1, swapType);
            // R.txt, written by aapt with the same pinned ids, gets the same swap.
            swapInRtxt(work.resolve("R.txt"), 1, swapType);
        }
        // put the framework attrs the sanitiser took out back into R's styleables (ids of the runtime)
        List<Path> droppedFiles = new ArrayList<>(List.of(work.resolve("dropped-attrs.txt")));
        // Lists of all main AARs, whether or not they have resources; completeStyleables skips
        // files that do not exist.
        for (Path d : libDirs) droppedFiles.add(d.resolve("dropped-attrs.txt"));
        completeStyleables(work.resolve("R.txt"), droppedFiles, libDirs);
        long t2 = System.currentTimeMillis();

        // ---- 3. R classes ----------------------------------------------------------------------
        Map<String, Long> table = readRtxt(work.resolve("R.txt"));
        int bad = 0;
        // Each remaining pin must have exactly its committed id. A pin absent from the table
        // compares against null, counts as a mismatch and is logged as 0.
        for (Map.Entry<String, Long> e : pinned.entrySet())
            if (!e.getValue().equals(table.get(e.getKey()))) {
                // Logs at most the first twenty mismatches but counts all of them.
                if (bad++ < 20) System.out.println("[android-res] MISMATCH " + e.getKey() + " committed 0x" + Long.toHexString(e.getValue())
                        + " table 0x" + Long.toHexString(table.getOrDefault(e.getKey(), 0L)));
            }
        if (bad > 0) throw new IllegalStateException(bad + " pinned ids differ from the resource table");
        // Styleable arrays and index constants, which pinning cannot reach, are checked against
        // the committed R separately.
        if (committedR != null && Files.exists(committedR)) checkCommittedStyleables(committedR, work.resolve("R.txt"));
        Path appRJava = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        if (committedR == null || !Files.exists(committedR)) {
            // no committed R: use aapt's
            Files.createDirectories(appRJava.getParent());
            // gen was cleared above, so copying without REPLACE_EXISTING cannot collide.
            Files.copy(aaptGen.resolve(appPackage.replace('.', '/')).resolve("R.java"), appRJava);
        }
        // library R classes: the symbols each AAR's own R.txt names, with the ids of this table
        List<String> tableLines = Files.readAllLines(work.resolve("R.txt"));
        // extra R packages no AAR declares, e.g. extraR=com.google.android.exoplayer2<com.google.android.exoplayer2.ui
        // (Gradle got it from the umbrella 'exoplayer' AAR, which the registry serves only as 2.14.2)
        for (String spec : opt.getOrDefault("extraR", "").split(";")) {
            if (spec.isBlank()) continue;
            // A spec reads target<src,src. The target gets the symbols of each named source
            // package, and '*' stands for the whole table. A spec without '<' leaves ts with one
            // element and fails on ts[1]; an unknown source package throws.
            String[] ts = spec.trim().split("<", 2);
            List<Path> src = new ArrayList<>();
            for (String from : ts[1].split(",")) {
                if (from.trim().equals("*")) { src.add(null); continue; } // every symbol of the table
                List<Path> r = extraPackages.get(from.trim());
                if (r == null) throw new IllegalStateException("extraR: no library package " + from);
                src.addAll(r);
            }
            // Sources are read from the map as it is at that point, so a later spec can name a
            // target an earlier spec created. An existing library package used as target gets the
            // extra symbols added to its own.
            extraPackages.computeIfAbsent(ts[0].trim(), k -> new ArrayList<>()).addAll(src);
        }
        int absent = 0; List<String> absentIn = new ArrayList<>();
        for (Map.Entry<String, List<Path>> e : extraPackages.entrySet()) {
            Set<String> wanted = new HashSet<>();
            boolean all = false;
            // A null entry, from a library without R.txt or from a '*' source, gives the package
            // every table symbol.
            for (Path r : e.getValue()) {
                if (r == null) { all = true; continue; }
                for (String l : Files.readAllLines(r)) {
                    // R.txt lines read 'int type name value' or 'int[] styleable name { ... }', so
                    // fields two and three give type/name; shorter lines are ignored.
                    String[] f = l.trim().split("\\s+");
                    if (f.length >= 3) wanted.add(f[1] + "/" + f[2]);
                }
            }
            // For whole-table packages wanted is null, and writeR then reports nothing missing.
            int missing = writeR(e.getKey(), tableLines, all ? null : wanted, gen);
            if (missing > 0) { absent += missing; absentIn.add(e.getKey() + "(" + missing + ")"); }
        }
        // an AAR's R.txt also lists its dependencies' symbols as they were at its build; some are gone in the
        // versions used here (e.g. appcompat 1.3 lost abc_ic_star_*): not written (verbose=true lists them)
        if (absent > 0) System.out.println("[android-res] " + absent + " R.txt symbols not in the table, left out of: " + String.join(" ", absentIn));
        // ---- 4. Robolectric config -----------------------------------------------------------
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        // This is the merged test manifest when one was written; the assets path below is written
        // even when that directory does not exist.
        p.setProperty("android_merged_manifest", apkManifest.toString());
        p.setProperty("android_resource_apk", apk.toString());
        p.setProperty("android_merged_assets", assets.toString());
        p.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by tools/AndroidRes.java"); }
        // The 'with R' count is extraPackages' size, so it includes extraR targets.
        System.out.printf("[android-res] %d main AARs (%d with R), %d test-only AARs; unpack %d ms, aapt %d ms, total %d ms%n",
                mainAars.size(), extraPackages.size(), testOnly.size(), t1 - t0, t2 - t1, System.currentTimeMillis() - t0);
    }

    // Library manifests are not merged. For services named in mergeServices (comma-separated), e.g. Firebase's
    // com.google.firebase.components.ComponentDiscoveryService, whose <meta-data> list the component registrars
    // that FirebaseApp finds through the package manager, write a test manifest = app manifest + one such
    // service holding the <meta-data> of every library manifest.
    static Path testManifest(Path manifest, List<Path> libDirs, Path work) throws IOException {
        // Without mergeServices the method returns before reading mergeMetaData, so mergeMetaData
        // takes effect only together with mergeServices.
        String names = opt.getOrDefault("mergeServices", "");
        if (names.isBlank()) return manifest;
        StringBuilder add = new StringBuilder();
        for (String name : names.split(",")) {
            Set<String> metas = new LinkedHashSet<>();
            // Matches a <service> with a closing tag whose android:name is exactly this name; a
            // self-closing <service .../> is not matched.
            Pattern svc = Pattern.compile("<service\\b[^>]*android:name=\"" + Pattern.quote(name.trim()) + "\"[^>]*>(.*?)</service>", Pattern.DOTALL);
            for (Path d : libDirs) {
                Path m = d.resolve("AndroidManifest.xml");
                if (!Files.exists(m)) continue;
                Matcher sm = svc.matcher(Files.readString(m));
                while (sm.find()) {
                    // Only self-closing <meta-data .../> tags are taken.
                    Matcher mm = Pattern.compile("<meta-data\\b[^>]*?/>", Pattern.DOTALL).matcher(sm.group(1));
                    while (mm.find()) metas.add(mm.group().replaceAll("\\s+", " "));
                }
            }
            // A service found in no library manifest is not written.
            if (metas.isEmpty()) continue;
            add.append("        <service android:name=\"").append(name.trim()).append("\" android:exported=\"false\">\n");
            for (String md : metas) add.append("            ").append(md).append("\n");
            add.append("        </service>\n");
            System.out.println("[android-res] test manifest: " + name.trim() + " with " + metas.size() + " <meta-data> from library manifests");
        }
        // application-level <meta-data> named in mergeMetaData, e.g. com.google.android.gms.version (play-services-basement)
        for (String name : opt.getOrDefault("mergeMetaData", "").split(",")) {
            if (name.isBlank()) continue;
            Pattern md = Pattern.compile("<meta-data\\b[^>]*android:name=\"" + Pattern.quote(name.trim()) + "\"[^>]*?/>", Pattern.DOTALL);
            for (Path d : libDirs) {
                Path m = d.resolve("AndroidManifest.xml");
                if (!Files.exists(m)) continue;
                Matcher mm = md.matcher(Files.readString(m));
                // The first library, in unpack order, that declares the named meta-data wins, and
                // later ones are ignored.
                if (mm.find()) { add.append("        ").append(mm.group().replaceAll("\\s+", " ")).append("\n"); break; }
            }
        }
        if (add.length() == 0) return manifest;
        String text = Files.readString(manifest);
        // Inserting before the last </application> puts the added elements inside the application
        // element.
        int at = text.lastIndexOf("</application>");
        if (at < 0) throw new IllegalStateException("no </application> in " + manifest);
        Path out = work.resolve("test-manifest/AndroidManifest.xml"); // aapt v1 wants this file name
        Files.createDirectories(out.getParent());
        Files.writeString(out, text.substring(0, at) + add + text.substring(at));
        return out;
    }

    /**
     * Unpacks one AAR into unpacked/<name> and extracts its jars into classesOut. Each step is
     * skipped while its stamp file is at least as new as its input.
     */
    static Path unpackAar(Path aar, Path unpacked, Path classesOut) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = unpacked.resolve(name);
        Path stamp = dir.resolve(".unpacked");
        Path classStamp = classesOut.resolve(".aar-stamps").resolve(name);
        long aarTime = Files.getLastModifiedTime(aar).toMillis();
        // Re-unpacks when the stamp is missing or older than the AAR. The whole dir is deleted
        // first, so entries dropped from a newer AAR do not linger.
        if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).toMillis() < aarTime) {
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir, n -> true);
            // Sanitize rewrites the unpacked res in place and runs only on a fresh unpack. Its
            // list of dropped framework attrs is saved next to it for later runs that skip the
            // unpack.
            Files.writeString(dir.resolve("dropped-attrs.txt"), String.join("\n", sanitize(dir.resolve("res"))));
            // createDirectories covers an AAR whose unzip created nothing, so the stamp can still
            // be written.
            Files.createDirectories(dir); Files.writeString(stamp, "");
        }
        // Jars are re-extracted when this AAR's class stamp under classesOut is older than its
        // unpack stamp, so a re-unpack also refreshes the classes.
        if (!Files.exists(classStamp) || Files.getLastModifiedTime(classStamp).toMillis() < Files.getLastModifiedTime(stamp).toMillis()) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            // classes.jar comes first, then the libs jars in sorted order. With REPLACE_EXISTING,
            // a later jar's class overwrites an earlier one with the same name.
            jars.addAll(list(dir.resolve("libs"), ".jar"));
            for (Path j : jars)
                unzip(Files.newInputStream(j), classesOut, n -> (!n.startsWith("META-INF/") || n.endsWith(".kotlin_module"))
                        && !n.equals("module-info.class")); // kotlinc finds top-level functions through META-INF/*.kotlin_module
            Files.createDirectories(classStamp.getParent()); Files.writeString(classStamp, "");
        }
        return dir;
    }

    // ---- type-id swap in a compiled resource APK -------------------------------------------------
    static int ta, tb;

    /**
     * Swaps type ids ta and tb, which the caller sets, in app-package ids and leaves package and
     * entry bytes alone. With ta=1 and tb=4, 0x7f010005 becomes 0x7f040005 and back, while
     * 0x7f020001 passes unchanged. Any id outside package 0x7f, such as 0x0101000e, also passes
     * unchanged. Applying it twice restores the id.
     */
    static int mapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        if (t == ta) return (id & 0xff00ffff) | (tb << 16);
        if (t == tb) return (id & 0xff00ffff) | (ta << 16);
        return id;
    }

    /**
     * A Res_value keeps its data type in byte 3 and its data word at offset 4. Only types 0x01,
     * 0x02, 0x07 and 0x08 have that word passed through mapId; all other types keep it.
     */
    static void mapValue(java.nio.ByteBuffer b, int at) { // Res_value at 'at'
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, mapId(b.getInt(at + 4)));
    }

    /**
     * Rewrites the APK into a temporary file entry by entry and moves it over the original only
     * after both zip streams are closed. An exception before then leaves the original as it was.
     */
    static void swapTypeIds(Path apk, int a, int bType) throws IOException {
        ta = a; tb = bType;
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] data = zf.getInputStream(e).readAllBytes();
                java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                // resources.arsc goes through the table walk. Other entries longer than 8 bytes
                // whose first chunk type is 0x0003 go through the binary XML walk; anything else
                // is copied as read.
                if (e.getName().equals("resources.arsc")) fixTable(b);
                else if (data.length > 8 && b.getShort(0) == 0x0003) fixXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                // Each entry keeps its compression method. A STORED entry needs size, compressed
                // size and CRC set before putNextEntry, while deflated entries get them from the
                // stream.
                n.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(data);
                    n.setSize(data.length); n.setCompressedSize(data.length); n.setCrc(crc.getValue());
                }
                zo.putNextEntry(n); zo.write(data); zo.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void fixXml(java.nio.ByteBuffer b) {
        // Walks the chunks after the file header up to the total size, each chunk advancing by its
        // own size field. Resource-map ids and the typed values of element attributes and text are
        // remapped; string pools and other chunks are passed over.
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, hsz = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) { // resource map
                for (int i = pos + hsz; i < pos + size; i += 4) b.putInt(i, mapId(b.getInt(i)));
            } else if (type == 0x0102) { // start element
                int ext = pos + hsz;
                // Attribute start, size and count sit 8, 10 and 12 bytes into the element
                // extension; each attribute's typed value begins 12 bytes into the attribute.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) mapValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) { // cdata
                // A text node's typed value follows its 4-byte data string reference.
                mapValue(b, pos + hsz + 4);
            }
            pos += size;
        }
    }

    static void fixTable(java.nio.ByteBuffer b) {
        // Walks the top-level chunks of resources.arsc and hands each package chunk to fixPackage;
        // other chunks are skipped by size.
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) fixPackage(b, pos);
            pos += size;
        }
    }

    static void fixPackage(java.nio.ByteBuffer b, int pkg) {
        int hsz = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The type-strings offset follows the chunk header, the 4-byte package id and the 256-byte
        // package name.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // type names are looked up by (type id - 1): swap the two string offsets
        int offs = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // With ta=1 and tb=4, the offsets at indexes 0 and 3 trade places. Id 1 then names the
        // type that id 4 had, and id 4 the type of id 1, matching the swapped chunk ids below.
        int oa = b.getInt(offs + (ta - 1) * 4), ob = b.getInt(offs + (tb - 1) * 4);
        b.putInt(offs + (ta - 1) * 4, ob); b.putInt(offs + (tb - 1) * 4, oa);
        for (int pos = pkg + hsz; pos < pkg + size; ) {
            int type = b.getShort(pos) & 0xffff, chsz = b.getShort(pos + 2) & 0xffff, csz = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) { // type spec, type
                int id = b.get(pos + 8) & 0xff;
                // Type spec and type chunks of the two types trade ids, but the chunks keep their
                // place in the file.
                if (id == ta) b.put(pos + 8, (byte) tb); else if (id == tb) b.put(pos + 8, (byte) ta);
            }
            if (type == 0x0201) {
                // Only dense chunks, with one 32-bit offset per entry, are walked; a sparse chunk
                // is refused with an exception.
                if ((b.get(pos + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
                int count = b.getInt(pos + 12), entriesStart = pos + b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + chsz + i * 4);
                    // -1 marks an entry with no value in this configuration.
                    if (off == -1) continue;
                    int e = entriesStart + off;
                    int esz = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
                    // A complex entry has a parent reference at +8 and a count at +12, then count
                    // maps of 12 bytes each: a 4-byte attribute id and an 8-byte value. Both the
                    // id and the value go through the swap.
                    if ((eflags & 0x0001) != 0) { // map entry: parent, count, maps
                        b.putInt(e + 8, mapId(b.getInt(e + 8)));
                        int n = b.getInt(e + 12);
                        for (int k = 0; k < n; k++) {
                            int m = e + esz + k * 12;
                            b.putInt(m, mapId(b.getInt(m)));
                            mapValue(b, m + 4);
                        }
                    } else {
                        // A simple entry's value follows its header.
                        mapValue(b, e + esz);
                    }
                }
            }
            pos += csz;
        }
    }

    static void swapInRtxt(Path rtxt, int a, int bType) throws IOException {
        ta = a; tb = bType;
        // Every 8-digit hex literal in R.txt goes through mapId. Literals are parsed as long,
        // because Integer.parseInt would reject 0x80000000 and above.
        Matcher m = Pattern.compile("0x[0-9a-fA-F]{8}").matcher(Files.readString(rtxt));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", mapId((int) Long.parseLong(m.group().substring(2), 16))));
        m.appendTail(sb);
        // styleable arrays must stay sorted by id, and their index constants follow the sort
        List<String> out = new ArrayList<>();
        List<String> lines = Arrays.asList(sb.toString().split("\n"));
        for (int i = 0; i < lines.size(); i++) {
            String l = lines.get(i);
            String[] f = l.trim().split("\\s+", 4);
            if (f.length == 4 && f[0].equals("int[]") && f[1].equals("styleable")) {
                List<Long> ids = new ArrayList<>();
                Matcher im = Pattern.compile("0x[0-9a-fA-F]+").matcher(f[3]);
                while (im.find()) ids.add(Long.decode(im.group()));
                List<Long> sorted = new ArrayList<>(ids); Collections.sort(sorted);
                out.add("int[] styleable " + f[2] + " { " + sorted.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", ")) + " }");
                // Index constants are expected right after their array. Each new index is the
                // position of the old id in the sorted array: if the swapped array is {0x7f040003,
                // 0x7f010001}, old index 0 becomes 1.
                while (i + 1 < lines.size() && lines.get(i + 1).startsWith("int styleable " + f[2] + "_")) {
                    String[] g = lines.get(++i).trim().split("\\s+");
                    int idx = Integer.parseInt(g[3]);
                    out.add("int styleable " + g[2] + " " + sorted.indexOf(ids.get(idx)));
                }
            } else out.add(l);
        }
        Files.write(rtxt, out);
    }

    /**
     * Builds one R class for pkg from the table lines, with one nested class per type in name
     * order and each value text copied verbatim as the Java initializer. wanted null takes every
     * line. Returns how many wanted symbols the table lacks, and 0 when wanted is null.
     */
    static int writeR(String pkg, List<String> table, Set<String> wanted, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> found = new HashSet<>();
        for (String l : table) {
            String[] f = l.trim().split("\\s+", 4);
            // A styleable array keeps all its braces in the fourth field because the split stops
            // at four.
            if (f.length < 4) continue;
            if (wanted != null && !wanted.contains(f[1] + "/" + f[2])) continue;
            found.add(f[1] + "/" + f[2]);
            StringBuilder sb = types.computeIfAbsent(f[1], k -> new StringBuilder());
            if (f[0].equals("int[]")) sb.append("    public static final int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
            else sb.append("    public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
        }
        StringBuilder out = new StringBuilder("/* generated by tools/AndroidRes.java from the aapt resource table */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        out.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, out.toString());
        if (wanted == null) return 0;
        List<String> missing = wanted.stream().filter(w -> !found.contains(w)).sorted().collect(Collectors.toList());
        if (!missing.isEmpty() && Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println("[android-res] " + pkg + ": not in the table: " + missing);
        return missing.size();
    }

    /**
     * Copies src to dst file by file. For example navigation-land/main.xml becomes
     * xml-land/navigation__main.xml, and values-land/navigation_aliases.xml gets the alias item
     * named main. Other files keep their relative path and file attributes.
     */
    static void stageRes(Path src, Path dst) throws IOException {
        Map<String, StringBuilder> aliases = new TreeMap<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(f);
                String dir = rel.getName(0).toString();
                // Only the first path component decides, so qualified folders such as
                // navigation-land count and the qualifier carries over.
                if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                    String qual = dir.substring("navigation".length());
                    String name = f.getFileName().toString().replaceAll("\\.xml$", "");
                    Path out = dst.resolve("xml" + qual).resolve("navigation__" + name + ".xml");
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                    // Aliases collect per values folder and are written as one file per folder
                    // after the walk.
                    aliases.computeIfAbsent("values" + qual, k -> new StringBuilder())
                            .append("  <item type=\"navigation\" name=\"").append(name).append("\">@xml/navigation__").append(name).append("</item>\n");
                } else {
                    Path out = dst.resolve(rel.toString());
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        for (Map.Entry<String, StringBuilder> e : aliases.entrySet()) {
            Path out = dst.resolve(e.getKey()).resolve("navigation_aliases.xml");
            Files.createDirectories(out.getParent());
            Files.writeString(out, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + e.getValue() + "</resources>\n");
        }
    }

    // rewrite aapt2-only syntax in values files into what aapt v1 accepts
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches e.g. <dimen name="w">30%</dimen> or 50%p; a plain number without % is not matched.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Counts rewritten files across every sanitize call.
     */
    static int sanitized;

    // framework attrs that aapt v1 can resolve against the -I framework-res (public ones)
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Groups are the opening tag, the styleable name, the body and the closing tag; the lazy body
     * stops at the first closing tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\s+name=\"([^\"]+)\"[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Includes the whitespace before the tag, so a removed attr leaves no empty line; group 1 is
     * the name after android:.
     */
    static final Pattern FW_ATTR_IN_STYLEABLE = Pattern.compile("\\s*<attr\\s+name=\"android:([\\w.]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern FW_STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([\\w.]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * Takes the leading whitespace with the attribute, so removing it keeps the rest of the tag
     * intact.
     */
    static final Pattern FW_XML_ATTR = Pattern.compile("\\s+android:([\\w.]+)\\s*=\\s*\"[^\"]*\"");

    static Set<String> publicFrameworkAttrs(String aapt, String framework) throws Exception {
        // Keeps attr names in package 0x01 whose flags begin with 0x4, reading the output to its
        // end before waitFor. It fails when aapt fails or nothing matched.
        Process dump = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern p = Pattern.compile("spec resource 0x01[0-9a-fA-F]{6} android:attr/([\\w.]+): flags=0x4");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) { Matcher m = p.matcher(l); if (m.find()) attrs.add(m.group(1)); }
        }
        if (dump.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("cannot read the attrs of " + framework);
        return attrs;
    }

    // rewrites aapt2-only syntax into what aapt v1 accepts; returns "styleable<TAB>attr" for each framework
    // attr it took out of a declare-styleable (completeStyleables() puts them back into R)
    static List<String> sanitize(Path res) throws IOException {
        List<String> dropped = new ArrayList<>();
        if (!Files.isDirectory(res)) return dropped;
        // API 30+ qualified dirs name framework resources that API-29 framework-res lacks: drop them
        try (Stream<Path> s = Files.list(res)) {
            // Deletes qualified folders from -v30 up to -v99, e.g. values-v31 or
            // drawable-night-v33, and keeps values-v29. This runs before the walk, so their files
            // are never rewritten.
            for (Path d : s.filter(d -> d.getFileName().toString().matches(".*-v(3[0-9]|[4-9][0-9])(-.*)?")).collect(Collectors.toList())) deleteTree(d);
        }
        List<Path> files, others;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // XML in folders whose name starts with values gets the values rewrites; all other XML,
        // such as layouts, drawables and colors, gets the reference and attribute rewrites.
        others = files.stream().filter(f -> !f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList());
        files.removeAll(others);
        for (Path f : others) {
            String t = Files.readString(f), o = t;
            // aapt v1 resolves "@id/x" in file order: a forward reference (aapt2 accepts it) fails, "@+id/x" does not
            t = t.replace("\"@id/", "\"@+id/");
            // android:X="..." with X newer than framework-res (e.g. android:lStar in a color selector): drop it
            t = dropUnknown(FW_XML_ATTR, t, null, null);
            // A file is written back and counted only when a rewrite changed it.
            if (!t.equals(o)) { Files.writeString(f, t); sanitized++; }
        }
        for (Path f : files) {
            String t = Files.readString(f), o = t;
            // <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // <dimen>30%</dimen> (aapt2) -> <item type="dimen" format="fraction">
            t = DIMEN_FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // a framework attr named in a declare-styleable must not carry a format for aapt v1
            Matcher m = ATTR_TAG.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String tag = m.group();
                // Only <attr> tags naming an android: attr lose their format; app attrs keep
                // theirs. The tag is quoted for appendReplacement, so '$' or '\' in it stay
                // literal.
                if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
                m.appendReplacement(sb, Matcher.quoteReplacement(tag));
            }
            m.appendTail(sb);
            t = sb.toString();
            // <attr name="android:lStar"/> in a declare-styleable: unknown to framework-res -> out, and noted
            if (t.contains("android:")) {
                // Runs only when the file mentions android: at all.
                Matcher ds = STYLEABLE.matcher(t);
                sb = new StringBuilder();
                while (ds.find()) {
                    // Framework attrs unknown to framework-res leave the styleable body and are
                    // recorded as styleable<TAB>attr for completeStyleables.
                    String body = dropUnknown(FW_ATTR_IN_STYLEABLE, ds.group(3), ds.group(2), dropped);
                    ds.appendReplacement(sb, Matcher.quoteReplacement(ds.group(1) + body + ds.group(4)));
                }
                ds.appendTail(sb);
                t = sb.toString();
                // <item name="android:X"> in a style, X unknown to framework-res: the value is lost (noted in the log)
                t = dropUnknown(FW_STYLE_ITEM, t, null, null);
            }
            if (!t.equals(o)) { Files.writeString(f, t); sanitized++; }
        }
        return dropped;
    }

    /**
     * Keeps each match whose group 1 is a known framework attr and removes the rest. With a
     * dropped list each removal is recorded with the styleable name; without one it is only
     * logged.
     */
    static String dropUnknown(Pattern p, String t, String styleable, List<String> dropped) {
        Matcher m = p.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            if (frameworkAttrs.contains(m.group(1))) { m.appendReplacement(sb, Matcher.quoteReplacement(m.group())); continue; }
            if (dropped != null) dropped.add(styleable + "\t" + m.group(1));
            else System.out.println("[android-res] dropped (not in framework-res): " + m.group().trim());
            m.appendReplacement(sb, "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ids of the runtime's public framework attrs: android.R$attr of android-all (the jar Robolectric runs)
    static Map<String, Long> runtimeAttrIds() throws Exception {
        Map<String, Long> ids = new HashMap<>();
        String jar = opt.get("androidAll");
        // Without androidAll, or when the jar is absent, the map is empty and completeStyleables
        // falls back to ids from the AARs' R.txt.
        if (jar == null || !Files.exists(Paths.get(jar))) return ids;
        // The null parent loader makes android.R$attr come from the given jar, not from this
        // tool's own class path.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(jar).toUri().toURL()}, null)) {
            Class<?> c = Class.forName("android.R$attr", true, cl);
            for (java.lang.reflect.Field f : c.getFields())
                if (f.getType() == int.class && java.lang.reflect.Modifier.isStatic(f.getModifiers())) ids.put(f.getName(), (long) f.getInt(null));
        }
        return ids;
    }

    // R.txt of the table lacks the framework attrs the sanitiser took out: add them to their styleables with
    // the runtime's ids (android-all), re-sort each array by id (as aapt does) and renumber the index constants
    static void completeStyleables(Path rtxt, List<Path> droppedFiles, List<Path> libDirs) throws Exception {
        // Maps styleable name to dropped attr names; the TreeSet merges the same attr when several
        // files dropped it for one styleable.
        Map<String, Set<String>> dropped = new TreeMap<>();
        for (Path f : droppedFiles) {
            if (!Files.exists(f)) continue;
            for (String l : Files.readAllLines(f)) {
                String[] x = l.split("\t");
                if (x.length == 2) dropped.computeIfAbsent(x[0], k -> new TreeSet<>()).add(x[1]);
            }
        }
        // With nothing dropped, R.txt stays as aapt wrote it and no R-aapt.txt copy is made.
        if (dropped.isEmpty()) return;
        Map<String, Long> runtime = runtimeAttrIds();
        // fallback: the framework id an AAR's own R.txt gives (its compileSdk's)
        Map<String, Long> fromAars = new HashMap<>();
        // For each dropped attr, looks in each AAR's R.txt for an index constant
        // Styleable_android_attr, with dots as '_', and takes the id at that index of the AAR's
        // own array. A later AAR overwrites an earlier one's id.
        for (Path d : libDirs) {
            Path r = d.resolve("R.txt");
            if (!Files.exists(r)) continue;
            List<String> lines = Files.readAllLines(r);
            Map<String, List<Long>> arrays = new HashMap<>();
            for (String l : lines) {
                String[] f = l.trim().split("\\s+", 4);
                if (f.length == 4 && f[0].equals("int[]") && f[1].equals("styleable")) {
                    List<Long> v = new ArrayList<>();
                    Matcher im = Pattern.compile("0x[0-9a-fA-F]+").matcher(f[3]);
                    while (im.find()) v.add(Long.decode(im.group()));
                    arrays.put(f[2], v);
                }
            }
            for (String l : lines) {
                String[] f = l.trim().split("\\s+");
                if (f.length != 4 || !f[0].equals("int") || !f[1].equals("styleable")) continue;
                for (Map.Entry<String, Set<String>> e : dropped.entrySet())
                    for (String a : e.getValue())
                        if (f[2].equals(e.getKey() + "_android_" + a.replace('.', '_')) && arrays.containsKey(e.getKey()))
                            fromAars.put(a, arrays.get(e.getKey()).get(Integer.parseInt(f[3])));
            }
        }
        List<String> lines = Files.readAllLines(rtxt), out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        int added = 0;
        for (int i = 0; i < lines.size(); i++) {
            String l = lines.get(i);
            String[] f = l.trim().split("\\s+", 4);
            // Every line except the array of a styleable with dropped attrs passes through; that
            // array's index constants are consumed below together with it.
            if (!(f.length >= 3 && f[0].equals("int[]") && f[1].equals("styleable") && dropped.containsKey(f[2]))) { out.add(l); continue; }
            String name = f[2];
            seen.add(name);
            List<Long> ids = new ArrayList<>();
            Matcher im = Pattern.compile("0x[0-9a-fA-F]+").matcher(f.length == 4 ? f[3] : "");
            while (im.find()) ids.add(Long.decode(im.group()));
            Map<String, Long> byAttr = new LinkedHashMap<>(); // index-constant suffix -> id
            // Maps each following index constant's suffix after 'Name_' to the id at its index in
            // the table array.
            while (i + 1 < lines.size() && lines.get(i + 1).startsWith("int styleable " + name + "_")) {
                String[] g = lines.get(++i).trim().split("\\s+");
                byAttr.put(g[2].substring(name.length() + 1), ids.get(Integer.parseInt(g[3])));
            }
            for (String a : dropped.get(name)) {
                String key = "android_" + a.replace('.', '_');
                // An attr the table already has keeps the table's id.
                if (byAttr.containsKey(key)) continue;
                // The runtime id from android-all wins, then the AAR id; with neither the build
                // stops.
                Long id = runtime.containsKey(a) ? runtime.get(a) : fromAars.get(a);
                if (id == null) throw new IllegalStateException("no framework id for android:" + a + " (styleable " + name + ")");
                if (!runtime.containsKey(a)) System.out.println("[android-res] android:" + a + " is unknown to android-all; id from an AAR's R.txt");
                byAttr.put(key, id);
                added++;
            }
            List<Map.Entry<String, Long>> sorted = new ArrayList<>(byAttr.entrySet());
            // Sorting by id and renumbering keeps array and constants consistent. With table
            // {0x01010001, 0x7f010002} and a dropped attr of id 0x01010005, the array becomes
            // {0x01010001, 0x01010005, 0x7f010002} and the app attr's index goes from 1 to 2.
            sorted.sort(Map.Entry.comparingByValue());
            out.add("int[] styleable " + name + " { " + sorted.stream().map(e -> String.format("0x%08x", e.getValue())).collect(Collectors.joining(", ")) + " }");
            for (int k = 0; k < sorted.size(); k++) out.add("int styleable " + name + "_" + sorted.get(k).getKey() + " " + k);
        }
        for (String name : dropped.keySet()) if (!seen.contains(name)) System.out.println("[android-res] WARNING styleable " + name + " is not in the table");
        // The pre-completion R.txt is kept as R-aapt.txt before the file is overwritten.
        Files.copy(rtxt, rtxt.resolveSibling("R-aapt.txt"), StandardCopyOption.REPLACE_EXISTING);
        Files.write(rtxt, out);
        System.out.println("[android-res] styleables: " + added + " framework attrs put back " + dropped);
    }

    // the committed R's styleables (aapt2 made them, framework attrs included) must equal the completed table's
    static void checkCommittedStyleables(Path committedR, Path rtxt) throws IOException {
        // Arrays are keyed '[]Name' and normalised to 0x%08x joined by commas, while index
        // constants keep their decimal text. Entries found on only one side are skipped; any
        // difference fails the build after up to ten are logged.
        String src = Files.readString(committedR);
        int at = src.indexOf("class styleable");
        if (at < 0) return;
        // Text from the first 'class styleable' onward is searched, so decimal int fields of any
        // class after it are read as well.
        src = src.substring(at);
        Map<String, String> committed = new HashMap<>();
        Matcher m = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}").matcher(src);
        while (m.find()) {
            List<String> v = new ArrayList<>();
            Matcher im = Pattern.compile("0x[0-9a-fA-F]+").matcher(m.group(2));
            while (im.find()) v.add(String.format("0x%08x", Long.decode(im.group())));
            committed.put("[]" + m.group(1), String.join(",", v));
        }
        // Only decimal values match, so hex resource ids in the same text are not taken as index
        // constants.
        m = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(\\d+)\\s*;").matcher(src);
        while (m.find()) committed.put(m.group(1), m.group(2));
        int bad = 0, checked = 0;
        for (String l : Files.readAllLines(rtxt)) {
            String[] f = l.trim().split("\\s+", 4);
            if (f.length < 3 || !f[1].equals("styleable")) continue;
            String key = f[0].equals("int[]") ? "[]" + f[2] : f[2];
            String c = committed.get(key);
            if (c == null) continue;
            String v;
            if (f[0].equals("int[]")) {
                List<String> vals = new ArrayList<>();
                Matcher im = Pattern.compile("0x[0-9a-fA-F]+").matcher(f.length == 4 ? f[3] : "");
                while (im.find()) vals.add(String.format("0x%08x", Long.decode(im.group())));
                v = String.join(",", vals);
            } else v = f[3];
            checked++;
            if (!c.equals(v) && bad++ < 10) System.out.println("[android-res] STYLEABLE MISMATCH " + key + " committed " + c + " table " + v);
        }
        if (bad > 0) throw new IllegalStateException(bad + " committed styleable values differ from the table");
        System.out.println("[android-res] committed styleables: " + checked + " values equal the table's");
    }

    static class AaptFailure extends RuntimeException {
        /**
         * aapt's full output, including lines that run hides from the log, so the retry can search
         * it.
         */
        final String output;
        AaptFailure(String msg, String output) { super(msg); this.output = output; }
    }

    /**
     * Filled from the pass 1 dump. Without a committed R it stays empty, and realNamesOf falls
     * back to the part after '/'.
     */
    static Map<String, String> realNameMap = new HashMap<>();
    static String realNamesOf(String key) { return realNameMap.getOrDefault(key, key.split("/", 2)[1]); }

    /**
     * Decides by entry name whether unzip extracts an entry.
     */
    interface Filter { boolean ok(String n); }

    static void unzip(InputStream in, Path dest, Filter f) throws IOException {
        // Closing the ZipInputStream also closes the caller's stream; existing files are
        // overwritten.
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !f.ok(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dest, such as ../x, are skipped.
                if (!out.startsWith(dest.normalize())) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        // A missing directory gives an empty list; sorting keeps the unpack and jar order the same
        // between runs.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        // True when any regular file exists at any depth, so a res tree of empty folders is not
        // passed to aapt.
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent directories.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package="..." in the raw manifest text; a manifest without one stops the
        // build.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static void run(List<String> cmd) throws Exception {
        if (Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println("[android-res] " + String.join(" ", cmd));
        // stderr is merged and the output read to the end before waitFor, so aapt cannot block on
        // a full pipe.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes());
        int rc = pr.waitFor();
        // aapt v1 is chatty about harmless things; show only what matters
        String shown = Arrays.stream(out.split("\n"))
                .filter(l -> !l.isBlank() && !l.contains("No default translation") && !l.contains("Unable to add")
                        && !l.contains("Multiple substitutions specified in non-positional format"))
                .collect(Collectors.joining("\n"));
        // Filtered output is printed only on failure or with verbose=true; the exception carries
        // the unfiltered text.
        if (rc != 0 || Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println(shown);
        if (rc != 0) throw new AaptFailure("aapt failed (" + rc + "): " + String.join(" ", cmd), out);
    }

    // "type/name" -> id, from aapt's R.txt (styleables left out)
    static Map<String, Long> readRtxt(Path rtxt) throws IOException {
        Map<String, Long> m = new HashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] f = l.trim().split("\\s+");
            // Values are hex text decoded by Long.decode; styleable constants and arrays are
            // skipped.
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable")) m.put(f[1] + "/" + f[2], Long.decode(f[3]));
        }
        return m;
    }

    // "type/name" -> id, from an R.java (int fields inside static final class TYPE)
    static Map<String, Long> readRJava(Path rjava) throws IOException {
        // LinkedHashMap keeps file order, which main relies on when it takes the first attr's type
        // id.
        Map<String, Long> m = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("static\\s+(?:final\\s+)?class\\s+(\\w+)");
        Pattern fld = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)");
        for (String l : Files.readAllLines(rjava)) {
            Matcher c = cls.matcher(l);
            // A line declaring a class only sets the current type, so a field on that same line is
            // not read.
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = fld.matcher(l);
            // Fields before any class and all styleable fields are skipped; only hex values match,
            // so decimal constants never get in.
            if (type != null && !type.equals("styleable") && f.find()) m.put(type + "/" + f.group(1), Long.decode(f.group(2)));
        }
        return m;
    }
}
