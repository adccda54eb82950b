// Local stand-in for the app's remote AI server: the sentence frames the stand-in writes its
// answers with, in English, Portuguese and Spanish (the other languages the app sends - de, fr,
// in, it, ja - are answered in English), and the small text helpers it uses.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Phrases {

    private static final Map<String, Map<String, String>> TABLES = new HashMap<>();

    static {
        Map<String, String> en = new HashMap<>();
        en.put("and", "and");
        en.put("objective", "To work as %s, applying my knowledge and experience to contribute to the team's results and keep growing professionally.");
        en.put("experience", "As %s, I carried out the core responsibilities of the role, worked with colleagues to meet deadlines and goals, and helped improve the team's processes and results.");
        en.put("education", "Studies in %s, covering the fundamentals and the practical use of the field through coursework and projects.");
        en.put("certificate", "Certification in %s, attesting to the knowledge and practical skills acquired in the subject.");
        en.put("summary.open", "Professional whose background includes %s.");
        en.put("summary.close", "Focused on delivering quality results, learning continuously and working well in a team.");
        en.put("item.at", "%s at %s");
        en.put("letter.dear", "Dear %s,");
        en.put("letter.dearAnyone", "Dear Hiring Manager,");
        en.put("letter.applyBoth", "I am writing to apply for the position of %s at %s.");
        en.put("letter.applyPosition", "I am writing to apply for the position of %s.");
        en.put("letter.applyCompany", "I am writing to express my interest in joining %s.");
        en.put("letter.applyNone", "I am writing to express my interest in a position on your team.");
        en.put("letter.background", "My background includes %s.");
        en.put("letter.details", "I noted that the role calls for the following: %s. My experience has prepared me to meet these expectations.");
        en.put("letter.closeCompany", "I would welcome the opportunity to discuss how I can contribute to %s. Thank you for your time and consideration.");
        en.put("letter.closeNone", "I would welcome the opportunity to discuss how I can contribute to your team. Thank you for your time and consideration.");
        en.put("letter.signOff", "Sincerely,");
        en.put("rate.missingField", "Add your %s.");
        en.put("rate.missingText", "Write the %s section.");
        en.put("rate.shortText", "Expand the %s section to at least %d words (it has %d).");
        en.put("rate.fewSections", "Add more sections with items: %d of %d so far.");
        en.put("rate.emptySection", "Add items to the %s section.");
        en.put("rate.describeItem", "Describe \"%s\" in at least %d words.");
        en.put("rate.datesItem", "Add the dates of \"%s\".");
        en.put("rate.noCompleteItems", "Add an experience or education item with its dates and a description.");
        en.put("rate.fewItems", "List at least %d items across your sections (%d so far).");
        TABLES.put("en", en);

        Map<String, String> pt = new HashMap<>();
        pt.put("and", "e");
        pt.put("objective", "Atuar como %s, aplicando meus conhecimentos e experiência para contribuir com os resultados da equipe e continuar crescendo profissionalmente.");
        pt.put("experience", "Como %s, realizei as principais responsabilidades da função, trabalhei com os colegas para cumprir prazos e metas e ajudei a melhorar os processos e os resultados da equipe.");
        pt.put("education", "Estudos em %s, abrangendo os fundamentos e a aplicação prática da área por meio de disciplinas e projetos.");
        pt.put("certificate", "Certificação em %s, que comprova os conhecimentos e as habilidades práticas adquiridos no assunto.");
        pt.put("summary.open", "Profissional cuja trajetória inclui %s.");
        pt.put("summary.close", "Focado em entregar resultados de qualidade, aprender continuamente e trabalhar bem em equipe.");
        pt.put("item.at", "%s na %s");
        pt.put("letter.dear", "Prezado(a) %s,");
        pt.put("letter.dearAnyone", "Prezado(a) recrutador(a),");
        pt.put("letter.applyBoth", "Venho por meio desta candidatar-me à vaga de %s na %s.");
        pt.put("letter.applyPosition", "Venho por meio desta candidatar-me à vaga de %s.");
        pt.put("letter.applyCompany", "Venho manifestar meu interesse em fazer parte da %s.");
        pt.put("letter.applyNone", "Venho manifestar meu interesse em uma vaga em sua equipe.");
        pt.put("letter.background", "Minha trajetória inclui %s.");
        pt.put("letter.details", "Observei que a vaga pede o seguinte: %s. Minha experiência me preparou para atender a essas expectativas.");
        pt.put("letter.closeCompany", "Gostaria de ter a oportunidade de conversar sobre como posso contribuir com a %s. Agradeço pela atenção.");
        pt.put("letter.closeNone", "Gostaria de ter a oportunidade de conversar sobre como posso contribuir com sua equipe. Agradeço pela atenção.");
        pt.put("letter.signOff", "Atenciosamente,");
        pt.put("rate.missingField", "Adicione o campo %s.");
        pt.put("rate.missingText", "Escreva a seção %s.");
        pt.put("rate.shortText", "Amplie a seção %s para pelo menos %d palavras (tem %d).");
        pt.put("rate.fewSections", "Adicione mais seções com itens: %d de %d até agora.");
        pt.put("rate.emptySection", "Adicione itens à seção %s.");
        pt.put("rate.describeItem", "Descreva \"%s\" com pelo menos %d palavras.");
        pt.put("rate.datesItem", "Adicione as datas de \"%s\".");
        pt.put("rate.noCompleteItems", "Adicione uma experiência ou formação com as datas e uma descrição.");
        pt.put("rate.fewItems", "Liste pelo menos %d itens nas suas seções (%d até agora).");
        TABLES.put("pt", pt);

        Map<String, String> es = new HashMap<>();
        es.put("and", "y");
        es.put("objective", "Trabajar como %s, aplicando mis conocimientos y experiencia para contribuir a los resultados del equipo y seguir creciendo profesionalmente.");
        es.put("experience", "Como %s, realicé las principales responsabilidades del puesto, trabajé con mis compañeros para cumplir plazos y metas y ayudé a mejorar los procesos y los resultados del equipo.");
        es.put("education", "Estudios en %s, que abarcan los fundamentos y la aplicación práctica del área mediante asignaturas y proyectos.");
        es.put("certificate", "Certificación en %s, que acredita los conocimientos y las habilidades prácticas adquiridos en la materia.");
        es.put("summary.open", "Profesional cuya trayectoria incluye %s.");
        es.put("summary.close", "Enfocado en ofrecer resultados de calidad, aprender continuamente y trabajar bien en equipo.");
        es.put("item.at", "%s en %s");
        es.put("letter.dear", "Estimado(a) %s:");
        es.put("letter.dearAnyone", "Estimado(a) responsable de selección:");
        es.put("letter.applyBoth", "Me dirijo a ustedes para postularme al puesto de %s en %s.");
        es.put("letter.applyPosition", "Me dirijo a ustedes para postularme al puesto de %s.");
        es.put("letter.applyCompany", "Me dirijo a ustedes para expresar mi interés en formar parte de %s.");
        es.put("letter.applyNone", "Me dirijo a ustedes para expresar mi interés en un puesto en su equipo.");
        es.put("letter.background", "Mi trayectoria incluye %s.");
        es.put("letter.details", "He visto que el puesto requiere lo siguiente: %s. Mi experiencia me ha preparado para cumplir estas expectativas.");
        es.put("letter.closeCompany", "Me encantaría conversar sobre cómo puedo contribuir a %s. Gracias por su tiempo y consideración.");
        es.put("letter.closeNone", "Me encantaría conversar sobre cómo puedo contribuir a su equipo. Gracias por su tiempo y consideración.");
        es.put("letter.signOff", "Atentamente,");
        es.put("rate.missingField", "Añade el campo %s.");
        es.put("rate.missingText", "Escribe la sección %s.");
        es.put("rate.shortText", "Amplía la sección %s a por lo menos %d palabras (tiene %d).");
        es.put("rate.fewSections", "Añade más secciones con elementos: %d de %d hasta ahora.");
        es.put("rate.emptySection", "Añade elementos a la sección %s.");
        es.put("rate.describeItem", "Describe \"%s\" con al menos %d palabras.");
        es.put("rate.datesItem", "Añade las fechas de \"%s\".");
        es.put("rate.noCompleteItems", "Añade una experiencia o formación con sus fechas y una descripción.");
        es.put("rate.fewItems", "Incluye al menos %d elementos en tus secciones (%d hasta ahora).");
        TABLES.put("es", es);
    }

    private Phrases() {
    }

    /** The frame key in language lang (English when the language has no table), filled with args. */
    static String get(String lang, String key, Object... args) {
        Map<String, String> table = TABLES.get(lang);
        if (table == null) {
            table = TABLES.get("en");
        }
        return String.format(Locale.ROOT, table.get(key), args);
    }

    /** "a", "a and b", "a, b and c" in language lang. */
    static String list(String lang, List<String> items) {
        List<String> parts = new ArrayList<>();
        for (String item : items) {
            if (!isMissing(item)) {
                parts.add(item.trim());
            }
        }
        if (parts.isEmpty()) {
            return "";
        }
        if (parts.size() == 1) {
            return parts.get(0);
        }
        return String.join(", ", parts.subList(0, parts.size() - 1)) + " " + get(lang, "and") + " " + parts.get(parts.size() - 1);
    }

    /** Null, blank, or the text "null" that the app writes for a field it never set. */
    static boolean isMissing(String s) {
        if (s == null) {
            return true;
        }
        String t = s.trim();
        return t.isEmpty() || t.replace("null", "").trim().isEmpty();
    }

    /** The number of words in s. */
    static int words(String s) {
        if (isMissing(s)) {
            return 0;
        }
        return s.trim().split("\\s+").length;
    }

    /**
     * s with its white space collapsed, each sentence starting with a capital letter and the
     * whole ending with a full stop (or the ! or ? it already ends with).
     */
    static String tidy(String s) {
        if (s == null) {
            return "";
        }
        String text = s.trim().replaceAll("[ \\t]+", " ").replaceAll(" *\\n *", "\n").replaceAll("\\n{3,}", "\n\n");
        StringBuilder sb = new StringBuilder(text.length() + 1);
        boolean sentenceStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (sentenceStart && Character.isLetter(c)) {
                sb.append(Character.toUpperCase(c));
                sentenceStart = false;
            } else {
                sb.append(c);
                if (c == '.' || c == '!' || c == '?' || c == '\n') {
                    sentenceStart = true;
                } else if (!Character.isWhitespace(c) && c != '"' && c != '(' && c != '\'') {
                    sentenceStart = false;
                }
            }
        }
        String out = sb.toString().replaceAll("\\.{2,}$", ".");
        if (!out.isEmpty() && ".!?".indexOf(out.charAt(out.length() - 1)) < 0) {
            out = out.replaceAll("[,;:]+$", "") + ".";
        }
        return out;
    }

    /** s as one sentence: trimmed, first letter in upper case, ending with a full stop. */
    static String sentence(String s) {
        String t = s.trim().replaceAll("\\s+", " ").replaceAll("[,;:]+$", "");
        if (t.isEmpty()) {
            return t;
        }
        t = Character.toUpperCase(t.charAt(0)) + t.substring(1);
        return ".!?".indexOf(t.charAt(t.length() - 1)) >= 0 ? t : t + ".";
    }

    /** s trimmed, without a final full stop, for use inside a sentence. */
    static String phrase(String s) {
        String t = s.trim().replaceAll("\\s+", " ");
        while (t.endsWith(".")) {
            t = t.substring(0, t.length() - 1).trim();
        }
        return t;
    }

    /** s with its first letter in lower case, unless the word looks like a name or an acronym. */
    static String lowerFirst(String s) {
        if (s.length() >= 2 && Character.isUpperCase(s.charAt(0)) && Character.isLowerCase(s.charAt(1))) {
            return Character.toLowerCase(s.charAt(0)) + s.substring(1);
        }
        return s;
    }
}
