// Local stand-in for the app's remote AI server, "generate text" and "generate letter": instead of
// a language model it writes its answer from what the request holds (the typed text, the titles,
// the letter fields and the résumé sections the app sends), with the frames of Phrases.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AiWriter {

    /** A request the stand-in cannot write an answer for (answered with HTTP 400). */
    static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    /** A group of lines under one heading: a résumé section and its items. */
    static final class Group {
        final String name;
        final List<Item> items = new ArrayList<>();

        Group(String name) {
            this.name = name;
        }
    }

    /** One item: its title, where (institution), and any further text (dates, description). */
    static final class Item {
        final String title;
        final String place;
        final List<String> details = new ArrayList<>();

        Item(String title, String place) {
            this.title = title;
            this.place = place;
        }

        String describe(String lang) {
            return Phrases.isMissing(place) ? title : Phrases.get(lang, "item.at", title, place);
        }
    }

    // "- x", "* x", "• x", "1 - x", "2) x", "3. x"
    private static final Pattern BULLET = Pattern.compile("^(?:[-•*]|\\d+\\s*[-.)])\\s+(.*)$");
    // "Label: value", with a short label
    private static final Pattern LABELLED = Pattern.compile("^([^:|]{1,60}?):\\s+(.*)$");
    // a line of dates only: "2019 - 2021", "01/2020 - null"
    private static final Pattern DATES = Pattern.compile("^[\\p{N}\\s/.\\-–]*\\p{N}[\\p{N}\\s/.\\-–]*(?:\\s*-\\s*\\S+)?$");

    private AiWriter() {
    }

    /**
     * The answer of /generateText: type "objective" (extras = what the user typed about the role
     * wanted), "summary" (extras = the résumé's sections as text), "experience", "education",
     * "certificate" (extras = "<prompt label>: <item title>.").
     */
    static String generateText(String type, String lang, String extras) throws BadRequest {
        if (Phrases.isMissing(extras)) {
            throw new BadRequest("extras missing: nothing to write from");
        }
        if (type == null) {
            throw new BadRequest("type missing");
        }
        switch (type) {
            case "objective": {
                String wanted = Phrases.phrase(extras);
                if (Phrases.words(wanted) > 12) {
                    return Phrases.tidy(extras);
                }
                return Phrases.get(lang, "objective", Phrases.lowerFirst(wanted));
            }
            case "experience":
            case "education":
            case "certificate": {
                String title = Phrases.phrase(extras);
                Matcher m = LABELLED.matcher(title);
                // the prompt is "<label>: <title>."; the title is what follows the last ": "
                int colon = title.lastIndexOf(": ");
                if (m.matches() && colon >= 0) {
                    title = title.substring(colon + 2).trim();
                }
                if (title.isEmpty()) {
                    throw new BadRequest("no title in extras");
                }
                return Phrases.get(lang, type, title);
            }
            case "summary":
                return summary(lang, extras);
            default:
                throw new BadRequest("unknown type " + type);
        }
    }

    private static String summary(String lang, String extras) throws BadRequest {
        List<Group> groups = groups(extras);
        List<String> sentences = new ArrayList<>();
        for (Group group : groups) {
            List<String> items = new ArrayList<>();
            for (Item item : group.items) {
                if (items.size() < 3) {
                    items.add(item.describe(lang));
                }
            }
            if (items.isEmpty()) {
                continue;
            }
            if (sentences.isEmpty()) {
                sentences.add(Phrases.get(lang, "summary.open", Phrases.list(lang, items)));
            } else if (group.name != null) {
                sentences.add(Phrases.sentence(group.name + ": " + Phrases.list(lang, items)));
            } else {
                sentences.add(Phrases.sentence(Phrases.list(lang, items)));
            }
        }
        if (sentences.isEmpty()) {
            throw new BadRequest("no section items in extras");
        }
        sentences.add(Phrases.get(lang, "summary.close"));
        return String.join(" ", sentences);
    }

    /**
     * Reads text into groups: a line ending in ":", or a plain line right above bulleted or
     * numbered lines (a section's name as the app writes it), opens a group, "Name: a, b." is a
     * group with its items inline, bulleted or numbered lines are items ("title | place | ... " or
     * "title: place, ..."), lines of dates are skipped, a "Label: text" line right under an item
     * (no blank line between) is a detail of that item.
     */
    static List<Group> groups(String text) {
        List<Group> groups = new ArrayList<>();
        Group current = null;
        boolean underItem = false;
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.isEmpty()) {
                underItem = false;
                continue;
            }
            boolean afterItem = underItem;
            underItem = true;
            Matcher bullet = BULLET.matcher(line);
            if (bullet.matches()) {
                if (current == null) {
                    current = new Group(null);
                    groups.add(current);
                }
                Item item = item(bullet.group(1));
                if (item != null) {
                    current.items.add(item);
                }
                continue;
            }
            boolean aboveItems = i + 1 < lines.length && BULLET.matcher(lines[i + 1].trim()).matches();
            if (line.endsWith(":") || (aboveItems && !DATES.matcher(line).matches() && !LABELLED.matcher(line).matches())) {
                current = new Group(line.endsWith(":") ? line.substring(0, line.length() - 1).trim() : line);
                groups.add(current);
                underItem = false;
                continue;
            }
            if (DATES.matcher(line).matches()) {
                continue;
            }
            Matcher labelled = LABELLED.matcher(line);
            if (labelled.matches()) {
                if (afterItem && current != null && !current.items.isEmpty()) {
                    current.items.get(current.items.size() - 1).details.add(labelled.group(2));
                    continue;
                }
                underItem = false;
                current = new Group(labelled.group(1).trim());
                groups.add(current);
                for (String part : Phrases.phrase(labelled.group(2)).split("\\s*[,;]\\s*")) {
                    if (!Phrases.isMissing(part)) {
                        current.items.add(new Item(part, null));
                    }
                }
                continue;
            }
            if (current == null) {
                current = new Group(null);
                groups.add(current);
            }
            Item item = item(line);
            if (item != null) {
                current.items.add(item);
            }
        }
        return groups;
    }

    // "title | place | where | dates | description" or "title: place, where" or "title"
    private static Item item(String text) {
        String title;
        String place = null;
        List<String> rest = new ArrayList<>();
        if (text.contains(" | ")) {
            String[] parts = text.split("\\s*\\|\\s*");
            title = parts[0];
            place = parts.length > 1 ? parts[1] : null;
            for (int i = 2; i < parts.length; i++) {
                rest.add(parts[i]);
            }
        } else {
            int colon = text.indexOf(": ");
            if (colon > 0) {
                title = text.substring(0, colon);
                String after = text.substring(colon + 2);
                int comma = after.indexOf(", ");
                place = comma >= 0 ? after.substring(0, comma) : after;
            } else {
                title = text;
            }
        }
        title = Phrases.phrase(title);
        if (Phrases.isMissing(title)) {
            return null;
        }
        Item item = new Item(title, Phrases.isMissing(place) ? null : Phrases.phrase(place));
        item.details.addAll(rest);
        return item;
    }

    /**
     * The answer of /generateLetter: a letter body from the letter prompt the app sends (the
     * position, company, recipient and job-details fields as "Label: value." paragraphs, then a
     * line "<header>:" and the résumé sections).
     */
    static String generateLetter(String lang, String extras) throws BadRequest {
        if (Phrases.isMissing(extras)) {
            throw new BadRequest("extras missing: nothing to write from");
        }
        String[] roles = new String[4]; // position, company, recipient, details
        List<String> unassigned = new ArrayList<>();
        String sectionsText = "";
        String[] paragraphs = extras.split("\n\n");
        for (int p = 0; p < paragraphs.length; p++) {
            String paragraph = paragraphs[p].trim();
            int newline = paragraph.indexOf('\n');
            String firstLine = newline >= 0 ? paragraph.substring(0, newline) : paragraph;
            if (firstLine.trim().endsWith(":") && newline >= 0) {
                // the résumé sections header: everything from here on is the sections
                StringBuilder sb = new StringBuilder(paragraph.substring(newline + 1));
                for (int q = p + 1; q < paragraphs.length; q++) {
                    sb.append("\n\n").append(paragraphs[q]);
                }
                sectionsText = sb.toString();
                break;
            }
            Matcher m = LABELLED.matcher(paragraph.replace('\n', ' '));
            if (!m.matches()) {
                continue;
            }
            String value = Phrases.phrase(m.group(2));
            int role = role(m.group(1));
            if (role >= 0 && roles[role] == null) {
                roles[role] = value;
            } else {
                unassigned.add(value);
            }
        }
        for (String value : unassigned) {
            for (int r = 0; r < roles.length; r++) {
                if (roles[r] == null) {
                    roles[r] = value;
                    break;
                }
            }
        }
        String position = roles[0] == null ? null : Phrases.lowerFirst(roles[0]);
        String company = roles[1];
        String recipient = roles[2];
        String details = roles[3];

        List<String> background = new ArrayList<>();
        String firstDescription = null;
        List<String> simpleSentences = new ArrayList<>();
        for (String block : sectionsText.split("\n\n")) {
            block = block.trim();
            if (block.isEmpty()) {
                continue;
            }
            String[] lines = block.split("\n");
            if (lines.length == 1) {
                // a simple section: "Name: a, b."
                Matcher m = LABELLED.matcher(lines[0]);
                if (m.matches() && !Phrases.isMissing(Phrases.phrase(m.group(2)))) {
                    if (simpleSentences.size() < 2) {
                        simpleSentences.add(Phrases.sentence(m.group(1).trim() + ": " + Phrases.phrase(m.group(2))));
                    }
                }
                continue;
            }
            // a complete section: its name, then "n - title | institution | place | [dates |] description"
            for (int i = 1; i < lines.length; i++) {
                Matcher bullet = BULLET.matcher(lines[i].trim());
                if (!bullet.matches()) {
                    continue;
                }
                Item item = item(bullet.group(1));
                if (item == null) {
                    continue;
                }
                if (background.size() < 3) {
                    background.add(item.describe(lang));
                }
                if (firstDescription == null && !item.details.isEmpty()) {
                    String description = item.details.get(item.details.size() - 1);
                    if (Phrases.words(description) >= 3) {
                        firstDescription = Phrases.sentence(description);
                    }
                }
            }
        }

        if (position == null && company == null && recipient == null && details == null
                && background.isEmpty() && simpleSentences.isEmpty()) {
            throw new BadRequest("no letter fields and no résumé sections in extras");
        }

        StringBuilder letter = new StringBuilder();
        letter.append(recipient != null ? Phrases.get(lang, "letter.dear", recipient) : Phrases.get(lang, "letter.dearAnyone"));
        letter.append("\n\n");
        if (position != null && company != null) {
            letter.append(Phrases.get(lang, "letter.applyBoth", position, company));
        } else if (position != null) {
            letter.append(Phrases.get(lang, "letter.applyPosition", position));
        } else if (company != null) {
            letter.append(Phrases.get(lang, "letter.applyCompany", company));
        } else {
            letter.append(Phrases.get(lang, "letter.applyNone"));
        }
        if (!background.isEmpty() || !simpleSentences.isEmpty()) {
            letter.append("\n\n");
            List<String> sentences = new ArrayList<>();
            if (!background.isEmpty()) {
                sentences.add(Phrases.get(lang, "letter.background", Phrases.list(lang, background)));
            }
            if (firstDescription != null) {
                sentences.add(firstDescription);
            }
            sentences.addAll(simpleSentences);
            letter.append(String.join(" ", sentences));
        }
        if (details != null) {
            letter.append("\n\n").append(Phrases.get(lang, "letter.details", Phrases.lowerFirst(details)));
        }
        letter.append("\n\n");
        letter.append(company != null ? Phrases.get(lang, "letter.closeCompany", company) : Phrases.get(lang, "letter.closeNone"));
        letter.append("\n\n").append(Phrases.get(lang, "letter.signOff"));
        return letter.toString();
    }

    // Which letter field a label names, in the languages the app sends: 0 position, 1 company,
    // 2 recipient, 3 job details; -1 when none matches.
    private static int role(String label) {
        String l = label.toLowerCase(Locale.ROOT);
        String[][] keywords = {
            {"position", "cargo", "puesto", "vaga", "poste", "stelle", "posizione", "posisi", "職"},
            {"company", "empresa", "entreprise", "unternehmen", "firma", "azienda", "perusahaan", "会社", "企業"},
            {"recipient", "destinat", "empfänger", "penerima", "宛"},
            {"detail", "détail", "dettagli", "descri", "rincian", "詳細", "requisit", "anforderung"},
        };
        for (int r = 0; r < keywords.length; r++) {
            for (String keyword : keywords[r]) {
                if (l.contains(keyword)) {
                    return r;
                }
            }
        }
        return -1;
    }
}
