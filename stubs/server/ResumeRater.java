// Local stand-in for the app's remote AI server, "rate résumé": scores the résumé summary the app
// sends (Curriculo.getResumeSummaryForScore: four "Label: value" lines, the objective and summary
// under "Label: " lines, then each active section as "Name:" with "  - " items) by what it holds,
// and suggests what is missing. Answer: {"pontuacao_final": 0..100, "sugestoes": [text, ...]}.
package server;

import java.util.ArrayList;
import java.util.List;

final class ResumeRater {

    static final int OBJECTIVE_WORDS = 15;
    static final int SUMMARY_WORDS = 30;
    static final int DESCRIPTION_WORDS = 8;
    static final int WANTED_SECTIONS = 3;
    static final int WANTED_ITEMS = 5;

    /** The score and the suggestions of one résumé summary. */
    static final class Rating {
        int score;
        final List<String> suggestions = new ArrayList<>();

        String toJson() {
            StringBuilder sb = new StringBuilder("{\"pontuacao_final\":").append(score).append(",\"sugestoes\":[");
            for (int i = 0; i < suggestions.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(Json.quote(suggestions.get(i)));
            }
            return sb.append("]}").toString();
        }
    }

    private static final class Section {
        final String name;
        int items;
        int complete;
        final List<String> undescribed = new ArrayList<>();
        final List<String> undated = new ArrayList<>();

        Section(String name) {
            this.name = name;
        }
    }

    private ResumeRater() {
    }

    static Rating rate(String lang, String summary) {
        String[] lines = summary.replace("\r", "").split("\n", -1);
        Rating rating = new Rating();
        int i = 0;

        // Name, e-mail, address, phone: 10 + 5 + 5 + 5 points.
        int[] fieldPoints = {10, 5, 5, 5};
        for (int f = 0; f < fieldPoints.length && i < lines.length; f++, i++) {
            String line = lines[i];
            int colon = line.indexOf(": ");
            if (colon < 0) {
                break;
            }
            String label = line.substring(0, colon).trim();
            if (Phrases.isMissing(line.substring(colon + 2))) {
                rating.suggestions.add(Phrases.get(lang, "rate.missingField", label));
            } else {
                rating.score += fieldPoints[f];
            }
        }

        // Objective and summary: the text under the next two lines that end in ": ".
        String[] textLabels = new String[2];
        StringBuilder[] texts = {new StringBuilder(), new StringBuilder()};
        int current = -1;
        for (; i < lines.length; i++) {
            String line = lines[i];
            if (current < 1 && line.endsWith(": ")) {
                current++;
                textLabels[current] = line.substring(0, line.length() - 2).trim();
                continue;
            }
            if (current == 1 && isSectionStart(lines, i)) {
                break;
            }
            if (current >= 0) {
                texts[current].append(line).append('\n');
            }
        }
        int[] wanted = {OBJECTIVE_WORDS, SUMMARY_WORDS};
        int[] presentPoints = {5, 10};
        for (int t = 0; t < 2; t++) {
            if (textLabels[t] == null) {
                continue;
            }
            String text = texts[t].toString().trim();
            int words = Phrases.isMissing(text) ? 0 : Phrases.words(text);
            if (words == 0) {
                rating.suggestions.add(Phrases.get(lang, "rate.missingText", textLabels[t]));
                continue;
            }
            rating.score += presentPoints[t];
            if (words >= wanted[t]) {
                rating.score += 5;
            } else {
                rating.suggestions.add(Phrases.get(lang, "rate.shortText", textLabels[t], wanted[t], words));
            }
        }

        // Sections: "Name:" then "  - title" items; a complete item is followed by a dates line
        // ("start - end") and a "Label: description" line.
        List<Section> sections = new ArrayList<>();
        Section section = null;
        for (; i < lines.length; i++) {
            String line = lines[i];
            if (line.trim().isEmpty()) {
                continue;
            }
            if (line.startsWith("  - ")) {
                if (section == null) {
                    continue;
                }
                section.items++;
                String item = line.substring(4);
                boolean complete = i + 1 < lines.length && !lines[i + 1].startsWith("  - ") && !lines[i + 1].trim().isEmpty()
                        && !isSectionStart(lines, i + 1);
                if (!complete) {
                    continue;
                }
                section.complete++;
                int colon = item.indexOf(": ");
                String title = Phrases.phrase(colon >= 0 ? item.substring(0, colon) : item);
                if (Phrases.isMissing(title)) {
                    title = section.name;
                }
                String dates = lines[++i];
                String start = dates.contains(" - ") ? dates.substring(0, dates.indexOf(" - ")) : dates;
                if (Phrases.isMissing(start)) {
                    section.undated.add(title);
                }
                String description = "";
                if (i + 1 < lines.length && !lines[i + 1].startsWith("  - ") && lines[i + 1].contains(": ")) {
                    String descriptionLine = lines[++i];
                    description = descriptionLine.substring(descriptionLine.indexOf(": ") + 2);
                }
                if (Phrases.words(description) < DESCRIPTION_WORDS) {
                    section.undescribed.add(title);
                }
                continue;
            }
            if (!line.startsWith(" ") && line.endsWith(":")) {
                section = new Section(line.substring(0, line.length() - 1).trim());
                sections.add(section);
            }
        }

        int filled = 0;
        int items = 0;
        int completeItems = 0;
        int undescribed = 0;
        int undated = 0;
        for (Section s : sections) {
            if (s.items == 0) {
                rating.suggestions.add(Phrases.get(lang, "rate.emptySection", s.name));
                continue;
            }
            filled++;
            items += s.items;
            completeItems += s.complete;
            undescribed += s.undescribed.size();
            undated += s.undated.size();
        }
        // Up to 30 points for sections with items.
        rating.score += 10 * Math.min(filled, WANTED_SECTIONS);
        if (filled < WANTED_SECTIONS) {
            rating.suggestions.add(Phrases.get(lang, "rate.fewSections", filled, WANTED_SECTIONS));
        }
        // Up to 10 points for described and 5 for dated complete items (their share of all of them).
        if (completeItems > 0) {
            rating.score += Math.round(10f * (completeItems - undescribed) / completeItems);
            rating.score += Math.round(5f * (completeItems - undated) / completeItems);
        } else {
            rating.suggestions.add(Phrases.get(lang, "rate.noCompleteItems"));
        }
        for (Section s : sections) {
            for (String title : s.undescribed) {
                rating.suggestions.add(Phrases.get(lang, "rate.describeItem", title, DESCRIPTION_WORDS));
            }
            for (String title : s.undated) {
                rating.suggestions.add(Phrases.get(lang, "rate.datesItem", title));
            }
        }
        // 5 points for enough items in all.
        if (items >= WANTED_ITEMS) {
            rating.score += 5;
        } else {
            rating.suggestions.add(Phrases.get(lang, "rate.fewItems", WANTED_ITEMS, items));
        }
        rating.score = Math.max(0, Math.min(100, rating.score));
        if (rating.score >= 100) {
            rating.suggestions.clear();
        }
        return rating;
    }

    // A section header: "Name:" at the start of a line, after a blank line.
    private static boolean isSectionStart(String[] lines, int i) {
        String line = lines[i];
        return !line.isEmpty() && !line.startsWith(" ") && line.endsWith(":") && !line.endsWith(": ")
                && i > 0 && lines[i - 1].trim().isEmpty();
    }
}
