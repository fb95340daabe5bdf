/*
 * Turns one JSON detection report into an immutable trigger value. parse reads the fields into a
 * private Builder, which maps the mode string to an int constant and copies the generation-1
 * calibration and trigger arrays into primitive arrays. build then hands the builder, the original
 * text and the time parse took to the private constructor, which adds that time to the reported
 * latency. Getters return copies of the array fields and a fresh sorted map of the payload, so
 * callers cannot change a trigger's state, and toString and toShortString render it for logs.
 */
package com.selrodor.engine;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A recognized watermark, together with any
 * associated information.
 *
 * There is typically a combination of any of the following three
 * return constructs for each trigger:
 *
 * <ul>
 *     <li>Trigger number</li>
 *     <li>Message</li>
 *     <li>Associated data</li>
 * </ul>
 *
 */
public final class CUETrigger {

	/**
	 * Mutable holder filled only by parse; unset fields keep Java defaults (0 or null), except
	 * generation, which starts at 1, and mode, which starts at MODE_UNKNOWN.
	 */
	private static class Builder {

		// From JSON
		private int generation = 1;

		private int mode = MODE_UNKNOWN;

		private String rawIndices;

		private long latency;

		private String message;

		private double noise;

		private double power;

		private double[] rawCalibrations;

		private double[][] rawTrigger;

		private String winnerIndices;

		private long triggerAsNumber;

		private JSONObject payload;

		/**
		 * Matching ignores case, so "HR" and "Trigger" both give MODE_TRIGGER; an unrecognized
		 * name is logged and stored as MODE_UNKNOWN rather than rejected, so parse still returns a
		 * trigger.
		 */
		Builder setMode(String mode) {
			if (mode.equalsIgnoreCase("trigger") || mode.equalsIgnoreCase("hr")) {
				this.mode = MODE_TRIGGER;
			}
			else if (mode.equalsIgnoreCase("multi_trigger")) {
				this.mode = MODE_MULTI_TRIGGER;
			}
			else if (mode.equalsIgnoreCase("live")) {
				this.mode = MODE_LIVE;
			}
			else if (mode.equalsIgnoreCase("ll")) {
				this.mode = MODE_LL;
			}
			else if (mode.equalsIgnoreCase("data")) {
				this.mode = MODE_DATA;
			}
			else {
				this.mode = MODE_UNKNOWN;
				SentryLogcatAdapter.e("CUEEngine", "\ud83d\udeab Trigger mode \"" + mode + "\" of unrecognized type");
			}
			return this;
		}

		Builder setRawCalibrations(JSONArray rawCalibrations) throws JSONException {
			// A missing array leaves the field null, which the getters and toString treat as
			// absent.
			if (rawCalibrations == null) return this;

			final int len = rawCalibrations.length();
			this.rawCalibrations = new double[len];

			for (int i = 0; i < len; ++i) {
				this.rawCalibrations[i] = rawCalibrations.getDouble(i);
			}

			return this;
		}

		Builder setRawTrigger(JSONArray rawTrigger) throws JSONException {
			if (rawTrigger == null) return this;

			final int outerLen = rawTrigger.length();
			this.rawTrigger = new double[outerLen][];

			for (int i = 0; i < outerLen; ++i) {
				// getJSONArray throws JSONException when an element is not an array, and parse
				// turns that into IllegalArgumentException, so every stored row is non-null; for
				// example [[0.1,0.2],[0.3]] becomes rows of lengths 2 and 1.
				final JSONArray current = rawTrigger.getJSONArray(i);

				final int innerLen = current.length();
				this.rawTrigger[i] = new double[innerLen];

				for (int j = 0; j < innerLen; ++j) {
					this.rawTrigger[i][j] = current.getDouble(j);
				}
			}

			return this;
		}

		Builder setGeneration(int generation) {
			this.generation = generation;
			return this;
		}

		Builder setLatency(long latency) {
			this.latency = latency;
			return this;
		}

		Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		Builder setNoise(double noise) {
			this.noise = noise;
			return this;
		}

		Builder setPayload(JSONObject payload) {
			this.payload = payload;
			return this;
		}

		Builder setPower(double power) {
			this.power = power;
			return this;
		}

		Builder setRawIndices(String rawIndices) {
			this.rawIndices = rawIndices;
			return this;
		}

		Builder setTriggerAsNumber(long triggerAsNumber) {
			this.triggerAsNumber = triggerAsNumber;
			return this;
		}

		Builder setWinnerIndices(String winnerIndices) {
			this.winnerIndices = winnerIndices;
			return this;
		}

		public CUETrigger build(String json, long parseTimeMs) {
			return new CUETrigger(this, json, parseTimeMs);
		}

	}

	/**
	 * Was not able to detect trigger of any recognized type.
	 */
	public static final int MODE_UNKNOWN = -1;

	/**
	 * Single trigger mode ("trigger" or "hr").
	 */
	public static final int MODE_TRIGGER = 0;

	/**
	 * Multiple trigger mode.
	 */
	public static final int MODE_MULTI_TRIGGER = 1;

	/**
	 * Live mode.
	 */
	public static final int MODE_LIVE = 2;

	/**
	 * "ll" mode.
	 */
	public static final int MODE_LL = 3;

	/**
	 * Data mode.
	 */
	public static final int MODE_DATA = 4;

	/**
	 * Recognized trigger modes.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface CUETriggerMode {}

	/**
	 * Parses a trigger from its JSON representation.
	 *
	 * @throws IllegalArgumentException if the JSON is not a trigger
	 */
	public static CUETrigger parse(String rawJson) {
		try {
			// Timed from before the JSON is parsed, so the constructor can add the whole parse
			// cost to the latency.
			final long start = System.currentTimeMillis();
			final JSONObject json = new JSONObject(rawJson);
			final Builder builder = new Builder();

			// An absent generation defaults to 1, the only generation whose raw arrays are read.
			final int generation = json.optInt("generation", 1);

			// "mode" is the one required key: getString throws when it is missing, and the catch
			// below turns that into IllegalArgumentException. The opt getters fall back to
			// defaults for absent keys: 0 for latency_ms and trigger-as-number, and NaN for power
			// and noise.
			builder.setGeneration(generation)
					.setMode(json.getString("mode"))
					.setRawIndices(json.optString("raw-indices"))
					.setLatency(json.optLong("latency_ms"))
					.setPower(json.optDouble("power"))
					.setNoise(json.optDouble("noise"))
					.setWinnerIndices(json.optString("winner-indices"))
					.setTriggerAsNumber(json.optLong("trigger-as-number"))
					.setMessage(json.optString("message"));

			// For any other generation the raw arrays stay null even when the JSON contains them.
			if (generation == 1) {
				builder.setRawCalibrations(json.optJSONArray("raw-calib"));
				builder.setRawTrigger(json.optJSONArray("raw-trigger"));
			} else {
				builder.setRawCalibrations(null);
				builder.setRawTrigger(null);
			}

			builder.setPayload(json.optJSONObject("payload"));

			// Example: a latency_ms of 120 plus 3 ms spent parsing gives a stored latency of 123.
			return builder.build(rawJson, System.currentTimeMillis() - start);
		} catch (JSONException e) {
			// Malformed text, a missing mode and a non-numeric raw array element all end here; the
			// JSONException is not attached as the cause.
			throw new IllegalArgumentException("Input JSON is not a trigger");
		}
	}

	// Literal fields
	private final int generation;

	private final int mode;

	private final String rawIndices;

	private final long latency;

	private final double noise;

	private final double power;

	private final double[] rawCalibrations;

	private final double[][] rawTrigger;

	private final long triggerAsNumber;

	private final String winnerIndices;

	// More complicate fields
	private final String message;

	private final JSONObject payload;

	// The JSON the trigger was parsed from
	private final String rawJson;

	/**
	 * CUETrigger created only by the parse(String) method.
	 */
	private CUETrigger(Builder b, String rawJson, long parseTimeMs) {
		this.generation = b.generation;
		this.mode = b.mode;
		this.rawIndices = b.rawIndices;
		// Parse time is added so the latency getter reports the delay including this construction.
		this.latency = b.latency + parseTimeMs;
		this.noise = b.noise;
		this.power = b.power;
		this.rawCalibrations = b.rawCalibrations;
		this.rawTrigger = b.rawTrigger;
		this.winnerIndices = b.winnerIndices;
		this.triggerAsNumber = b.triggerAsNumber;
		this.message = b.message;
		this.payload = b.payload;
		this.rawJson = rawJson;
	}

	/**
	 * Gets the CUETrigger mode in a String format.
	 */
	public String getModeName() {
		// The default branch cannot be reached for triggers built by parse, since setMode only
		// assigns the six constants.
		switch (mode) {
			case MODE_UNKNOWN: return "unknown";
			case MODE_TRIGGER: return "trigger";
			case MODE_MULTI_TRIGGER: return "multi_trigger";
			case MODE_LIVE: return "live";
			case MODE_LL: return "ll";
			case MODE_DATA: return "data";
			default: throw new IllegalStateException("Unknown mode " + mode);
		}
	}

	/**
	 * Gets the latency, in milliseconds.
	 * Trigger construction latency is already factored in.
	 */
	public float getLatency() {
		return latency;
	}

	/**
	 * Gets the message as a String.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Gets the trigger mode.
	 */
	@CUETriggerMode
	public int getMode() {
		return mode;
	}

	public double getNoise() { return noise; }

	public double getPower() {
		return power;
	}

	public double[] getRawCalibrations() {
		// A copy is returned so callers cannot change the stored array; the result is null when
		// raw-calib was absent or the generation was not 1.
		return rawCalibrations != null ? Arrays.copyOf(rawCalibrations, rawCalibrations.length) : null;
	}

	/**
	 * Each row is copied as well as the outer array, because copying only the outer array would
	 * still share the rows with the caller.
	 */
	public double[][] getRawTrigger() {
		if (rawTrigger == null) return null;

		final int outerLen = rawTrigger.length;
		final double[][] result = new double[outerLen][];

		for (int i = 0; i < outerLen; ++i) {
			final double[] currentInner = rawTrigger[i];
			result[i] = Arrays.copyOf(currentInner, currentInner.length);
		}

		return result;
	}

	/**
	 * Gets the list of indices that result in the detected watermark.
	 */
	public String getRawIndices() {
		return rawIndices;
	}

	/**
	 * A new TreeMap is built on every call, so keys come back sorted and edits do not reach the
	 * trigger; optString turns non-string values such as numbers into their string form. With no
	 * payload the result is an empty map, not null.
	 */
	public Map<String, String> getPayload() {
		final Map<String, String> result = new TreeMap<>();

		if (payload != null) {
			for (final Iterator<String> it = payload.keys(); it.hasNext(); ) {
				final String currentKey = it.next();
				result.put(currentKey, payload.optString(currentKey));
			}
		}

		return result;
	}

	/**
	 * Gets the raw JSON the trigger was parsed from.
	 */
	public String getRawJson() {
		return rawJson;
	}

	/**
	 * Gets the trigger number.
	 */
	public long getTriggerAsNumber() {
		return triggerAsNumber;
	}

	/**
	 * Gets the winner indices of the detected watermark.
	 */
	public String getWinnerIndices() {
		return winnerIndices;
	}

	/**
	 * Compact log form: it leaves out noise, power, winner indices, trigger number, raw arrays and
	 * payload, and drops the message line when message is null.
	 */
	public String toShortString() {
		String result = "CUETrigger {\n  generation=" + generation;

		result += "\n  mode=\"" + getModeName() + "\" [" + mode + "]";
		result += "\n  rawIndices=\"" + rawIndices + "\"";

		if (message != null) {
			result += "\n  message=\"" + message + "\"";
		}

		result += "\n  latency=" + latency;
		result += "\n}";

		return result;
	}

	/*
	 * =============
	 * Other methods
	 * =============
	 */

	@Override
	public String toString() {
		String result = "CUETrigger {\n  generation=" + generation;

		result += "\n  mode=\"" + getModeName() + "\" [" + mode + "]";
		result += "\n  rawIndices=\"" + rawIndices + "\"";
		result += "\n  winnerIndices=\"" + winnerIndices + "\"";
		result += "\n  triggerAsNumber=" + triggerAsNumber;
		result += "\n  message=\"" + message + "\"";
		result += "\n  latency=" + latency;
		// Formatted to two decimals using the default locale, so the decimal separator can vary by
		// device.
		result += "\n  noise=" + String.format("%.2f", noise);
		result += "\n  power=" + String.format("%.2f", power);

		// Null arrays are left out of the output entirely, while a missing payload is printed
		// explicitly as (null).
		if (rawCalibrations != null) {
			result += "\n  rawCalibrations=" + Arrays.toString(rawCalibrations);
		}

		if (rawTrigger != null) {
			result += "\n  rawTrigger=" + Arrays.deepToString(rawTrigger);
		}

		if (payload != null) {
			result += "\n  payload=" + payload.toString();
		}
		else {
			result += "\n  payload=(null)";
		}

		result += "\n}";
		return result;
	}
}
