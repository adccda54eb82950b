// Local stand-in for the app's remote template servers (https://template-cv.example and
// https://template-letter.example): the HTML templates kept in stubs/server/templates, listed in
// templates.properties, filled with the requested template's name and palette.
package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TemplateStore {

    /** Overrides the folder the templates are read from. */
    static final String DIR_PROPERTY = "resumecv.server.templates";

    private static final String DEFAULT_DIR = "stubs/server/templates";
    private static final String RESOURCE_DIR = "/server/templates/";
    private static final String INDEX = "templates.properties";

    /** One template name: the file that answers it and the CSS variable values it sets. */
    static final class Entry {
        final String file;
        final Map<String, String> colours;

        Entry(String file, Map<String, String> colours) {
            this.file = file;
            this.colours = colours;
        }
    }

    private final File dir;
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private final Map<String, String> files = new LinkedHashMap<>();

    TemplateStore() throws IOException {
        String configured = System.getProperty(DIR_PROPERTY);
        File candidate = new File(configured != null ? configured : DEFAULT_DIR);
        dir = candidate.isDirectory() ? candidate : null;
        String index = read(INDEX);
        if (index == null) {
            throw new IOException("no " + INDEX + " in " + candidate.getAbsolutePath() + " nor on the class path");
        }
        for (String line : index.split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int eq = line.indexOf('=');
            if (eq < 0) {
                throw new IOException(INDEX + ": no '=' in: " + line);
            }
            String key = line.substring(0, eq).trim();
            String[] words = line.substring(eq + 1).trim().split("\\s+");
            Map<String, String> colours = new LinkedHashMap<>();
            for (int i = 1; i < words.length; i++) {
                int at = words[i].indexOf('=');
                if (at <= 0) {
                    throw new IOException(INDEX + ": not variable=value: " + words[i]);
                }
                colours.put(words[i].substring(0, at), words[i].substring(at + 1));
            }
            entries.put(key, new Entry(words[0], colours));
        }
    }

    /** The entry of a CV ("cv") or letter ("letter") template name, or null if there is none. */
    Entry entry(String kind, String name) {
        return entries.get(kind + "." + name);
    }

    /** The names of one kind, in the order of the index. */
    Iterable<String> names(String kind) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (String key : entries.keySet()) {
            if (key.startsWith(kind + ".")) {
                names.add(key.substring(kind.length() + 1));
            }
        }
        return names;
    }

    /**
     * The HTML of a template name: its file, with the name written where {{template}} stands and
     * each colour of the entry written into its "--variable: value;" declaration. Null for an
     * unknown name.
     */
    String html(String kind, String name) throws IOException {
        Entry entry = entry(kind, name);
        if (entry == null) {
            return null;
        }
        String html;
        synchronized (files) {
            html = files.get(entry.file);
            if (html == null) {
                html = read(entry.file);
                if (html == null) {
                    throw new IOException("template file missing: " + entry.file);
                }
                files.put(entry.file, html);
            }
        }
        html = html.replace("{{template}}", name);
        for (Map.Entry<String, String> colour : entry.colours.entrySet()) {
            Matcher m = Pattern.compile("(--" + Pattern.quote(colour.getKey()) + ": )[^;]*;").matcher(html);
            if (!m.find()) {
                throw new IOException(entry.file + " has no variable --" + colour.getKey());
            }
            html = m.replaceAll(Matcher.quoteReplacement(m.group(1) + colour.getValue() + ";"));
        }
        return html;
    }

    /** The CSS variables ("--name: value;") declared in the HTML of a template name. */
    Map<String, String> variables(String kind, String name) throws IOException {
        Map<String, String> vars = new LinkedHashMap<>();
        String html = html(kind, name);
        if (html == null) {
            return vars;
        }
        Matcher m = Pattern.compile("--([A-Za-z0-9]+): ([^;]*);").matcher(html);
        while (m.find()) {
            vars.put(m.group(1), m.group(2).trim());
        }
        return vars;
    }

    private String read(String fileName) throws IOException {
        if (dir != null) {
            File file = new File(dir, fileName);
            if (file.isFile()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        try (InputStream in = TemplateStore.class.getResourceAsStream(RESOURCE_DIR + fileName)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
