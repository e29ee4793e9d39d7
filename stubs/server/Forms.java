// Stand-in for the app's server: reads a request's fields from the query string, an
// application/x-www-form-urlencoded body or a multipart/form-data body.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Forms {

    /** One uploaded file part. */
    static class Upload {
        String filename;
        String contentType;
        byte[] bytes;
    }

    final Map<String, String> fields = new HashMap<String, String>();
    final Map<String, Upload> files = new HashMap<String, Upload>();

    private static final Pattern NAME = Pattern.compile("(?i)\\bname\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)\\bfilename\\s*=\\s*\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");

    static Forms read(HttpExchange ex) throws IOException {
        Forms f = new Forms();
        f.parseUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return f;
        }
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) {
                f.parseMultipart(body, m.group(1));
            }
        } else if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            f.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        return f;
    }

    String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    private void parseUrlEncoded(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary line
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                addPart(head, content);
            }
            pos = next;
        }
    }

    private void addPart(String head, byte[] content) {
        String disposition = "";
        String type = null;
        for (String line : head.split("\r\n")) {
            int i = line.indexOf(':');
            if (i < 0) {
                continue;
            }
            String k = line.substring(0, i).trim().toLowerCase();
            if (k.equals("content-disposition")) {
                disposition = line.substring(i + 1);
            } else if (k.equals("content-type")) {
                type = line.substring(i + 1).trim();
            }
        }
        Matcher n = NAME.matcher(disposition);
        if (!n.find()) {
            return;
        }
        Matcher fn = FILENAME.matcher(disposition);
        if (fn.find()) {
            Upload u = new Upload();
            u.filename = fn.group(1);
            u.contentType = type;
            u.bytes = content;
            files.put(n.group(1), u);
        } else {
            fields.put(n.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
