package app.remote;

import java.net.URI;

/**
 * The setting that points the app's server URLs at a server on this machine (the stand-in server
 * of stubs/server). It is the system property "resumecv.server", a base URL such as
 * "http://127.0.0.1:8080". Unset, every URL stays exactly as the code wrote it.
 */
public final class ServerSetting {

    public static final String PROPERTY = "resumecv.server";

    private ServerSetting() {
    }

    /** The base URL without a trailing slash, or null when the setting is unset or empty. */
    public static String base() {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return null;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * With the setting set, base + "/" + host + path (+ "?" + query) of the given URL, so the
     * server can route on the first path segment: "https://cdn.example/cv/v4/thumbs/en/cv1.png"
     * becomes base + "/cdn.example/cv/v4/thumbs/en/cv1.png". Unset, the URL itself.
     */
    public static String url(String url) {
        String base = base();
        if (base == null || url == null) {
            return url;
        }
        URI uri = URI.create(url);
        StringBuilder sb = new StringBuilder(base).append('/').append(uri.getHost());
        if (uri.getRawPath() != null) {
            sb.append(uri.getRawPath());
        }
        if (uri.getRawQuery() != null) {
            sb.append('?').append(uri.getRawQuery());
        }
        return sb.toString();
    }

    /**
     * The local URL of an AI endpoint ("generateText", "generateLetter", "rateResume"), or null
     * when the setting is unset, so the caller falls back to its own URL.
     */
    public static String ai(String endpoint) {
        String base = base();
        return base == null ? null : base + "/ai/" + endpoint;
    }
}
