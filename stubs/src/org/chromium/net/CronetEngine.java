// Stand-in for Cronet's CronetEngine (org.chromium.net; Cronet is not available here). No engine is
// ever built: CronetUtil.buildCronetEngine returns null.
package org.chromium.net;

public abstract class CronetEngine {
}
