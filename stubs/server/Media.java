// Stand-in for the app's server: makes the small media files it serves (images, audio, video).
package server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Media {

    /** A 64x64 PNG in a colour taken from the name, so different images look different. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillOval(16, 16, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** One silent MPEG-1 layer III frame (128 kbit/s, 44.1 kHz): 417 bytes. */
    static byte[] mp3() {
        byte[] b = new byte[417];
        b[0] = (byte) 0xFF;
        b[1] = (byte) 0xFB;
        b[2] = (byte) 0x90;
        b[3] = (byte) 0x64;
        return b;
    }

    /** An ftyp box followed by a zero-filled mdat box: a few hundred bytes shaped like an MP4 file. */
    static byte[] mp4() {
        byte[] b = new byte[32 + 300];
        box(b, 0, 32, "ftyp");
        put(b, 8, "isom");
        b[15] = 0x02;
        put(b, 16, "isom");
        put(b, 20, "iso2");
        put(b, 24, "avc1");
        put(b, 28, "mp41");
        box(b, 32, 300, "mdat");
        return b;
    }

    static byte[] forPath(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".mp3") || p.endsWith(".m4a") || p.endsWith(".aac")) {
            return mp3();
        }
        if (p.endsWith(".mp4")) {
            byte[] b = mp4();
            put(b, 40, path.length() > 290 ? path.substring(0, 290) : path); // the mdat names the file: videos differ
            return b;
        }
        return png(path);
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        if (p.endsWith(".m4a") || p.endsWith(".aac")) {
            return "audio/mp4";
        }
        if (p.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "image/png";
    }

    private static void box(byte[] b, int at, int size, String type) {
        b[at] = (byte) (size >>> 24);
        b[at + 1] = (byte) (size >>> 16);
        b[at + 2] = (byte) (size >>> 8);
        b[at + 3] = (byte) size;
        put(b, at + 4, type);
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }
}
