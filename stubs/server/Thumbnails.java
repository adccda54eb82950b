// Local stand-in for the app's remote thumbnail servers (https://cdn.example/cv/v4/thumbs/... and
// https://cv-assets.example/cv/v4/thumbs/...): a plain placeholder PNG per template name, drawn in
// that template's palette and layout (bars where the template has its name, titles and text).
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Thumbnails {

    static final int WIDTH = 180;
    static final int HEIGHT = 254;

    private final TemplateStore templates;
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    Thumbnails(TemplateStore templates) {
        this.templates = templates;
    }

    /** The PNG of a CV template name, or null for an unknown name. */
    byte[] png(String name) throws IOException {
        byte[] cached = cache.get(name);
        if (cached != null) {
            return cached;
        }
        TemplateStore.Entry entry = templates.entry("cv", name);
        if (entry == null) {
            return null;
        }
        Map<String, String> vars = templates.variables("cv", name);
        Color primary = colour(vars.get("primaryColor"), Color.DARK_GRAY);
        Color secondary = colour(vars.get("secondaryColor"), primary);
        Color text = colour(vars.get("textColor1"), Color.BLACK);
        Color sideText = colour(vars.get("textColor2"), Color.WHITE);

        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, WIDTH, HEIGHT);
            Color lines = mix(text, Color.WHITE, 0.65f);
            if (entry.file.contains("sidebar")) {
                g.setColor(primary);
                g.fillRect(0, 0, 60, HEIGHT);
                g.setColor(mix(sideText, primary, 0.3f));
                g.fillOval(12, 14, 36, 36);
                bars(g, mix(sideText, primary, 0.4f), 8, 64, 44, 8, 10);
                g.setColor(text);
                g.fillRect(70, 16, 80, 10);
                g.setColor(secondary);
                g.fillRect(70, 30, 56, 5);
                for (int y = 48; y < HEIGHT - 30; y += 46) {
                    g.setColor(secondary);
                    g.fillRect(70, y, 40, 4);
                    bars(g, lines, 70, y + 10, 98, 7, 4);
                }
            } else if (entry.file.contains("banner")) {
                g.setColor(primary);
                g.fillRect(0, 0, WIDTH, 58);
                g.setColor(secondary);
                g.drawRect(12, 10, 36, 36);
                g.setColor(Color.WHITE);
                g.fillRect(58, 16, 90, 10);
                g.setColor(secondary);
                g.fillRect(58, 32, 60, 6);
                for (int y = 70; y < HEIGHT - 30; y += 44) {
                    g.setColor(text);
                    g.fillRect(14, y, 44, 4);
                    g.setColor(secondary);
                    g.fillRect(14, y + 6, WIDTH - 28, 2);
                    bars(g, lines, 14, y + 13, WIDTH - 28, 7, 4);
                }
            } else {
                g.setColor(primary);
                g.fillRect(14, 16, 96, 12);
                g.setColor(lines);
                g.fillRect(14, 32, 64, 6);
                g.setColor(mix(primary, Color.WHITE, 0.5f));
                g.fillOval(WIDTH - 50, 10, 36, 36);
                g.setColor(primary);
                g.fillRect(14, 50, WIDTH - 28, 3);
                for (int y = 62; y < HEIGHT - 30; y += 44) {
                    g.setColor(primary);
                    g.fillRect(14, y, 50, 5);
                    bars(g, lines, 14, y + 11, WIDTH - 28, 7, 4);
                }
            }
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        byte[] png = out.toByteArray();
        cache.put(name, png);
        return png;
    }

    // count text lines of a paragraph, each a little shorter than the one before
    private static void bars(Graphics2D g, Color colour, int x, int y, int width, int step, int count) {
        g.setColor(colour);
        for (int i = 0; i < count; i++) {
            g.fillRect(x, y + i * step, width - (i % 3) * width / 6, 3);
        }
    }

    private static Color colour(String hex, Color fallback) {
        if (hex == null || !hex.matches("#[0-9a-fA-F]{6}")) {
            return fallback;
        }
        return new Color(Integer.parseInt(hex.substring(1), 16));
    }

    private static Color mix(Color a, Color b, float towardsB) {
        return new Color(
            Math.round(a.getRed() + (b.getRed() - a.getRed()) * towardsB),
            Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * towardsB),
            Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * towardsB));
    }
}
