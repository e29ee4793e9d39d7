// Stand-in for the app's server: its data (accounts, catalogue, uploads, matches, rewards, notices,
// chat) loaded from the seed file /server/seed.json and kept in memory.
package server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    static final String DEFAULT_ICON = "img/user/defaulticon.png";

    static class User {
        String username, email, password, phone = "", gender = "", country = "", smtId = "";
        int age;
        String level = "free", vipExpire = "", diaExpire = "", privacy = "N", picture = "";
        int coins, diamonds, judgeCount, uploadCount;
        String deviceToken = "", deviceType = "";
        Set<Integer> favSongs = new LinkedHashSet<Integer>();
        Set<Integer> favUploads = new LinkedHashSet<Integer>();
        Map<String, String> blocked = new LinkedHashMap<String, String>();
        Set<Integer> joined = new LinkedHashSet<Integer>();
        List<Integer> bought = new ArrayList<Integer>();
    }

    static class Category {
        int id;
        String title;
    }

    static class Theme {
        String name;
        int category;
        String cover, image;
    }

    static class Singer {
        String name, region, category, image;
    }

    static class Song {
        int id;
        String name, singer, time, label, buyType;
        List<String> themes = new ArrayList<String>();
        int played;
    }

    static class Upload {
        int id, songId, matchId, totalmark, diamond, judged, daysAgo;
        String username, file, uldate, promotestatus = "0", deleystatus = "0", promoteDate = "", deactiveDate;
    }

    static class Comment {
        int id, uploadId;
        String username, message, date;
    }

    static class Match {
        int id;
        String name, desc;
        List<String> screens = new ArrayList<String>();
        List<Integer> songs = new ArrayList<Integer>();
    }

    static class Reward {
        String id, name, img, desc, get, type, quota, winner = "";
        int startDaysAgo, endInDays;
        Map<String, Integer> joined = new LinkedHashMap<String, Integer>();
        transient String cdate, edate;
    }

    static class Notice {
        int id;
        String username, type, detailId, message, date;
    }

    static class ChatMessage {
        int id;
        String username, message, date;
    }

    static class Advert {
        String on, img, link;
    }

    List<User> users = new ArrayList<User>();
    List<String> smartoneUnsubscribed = new ArrayList<String>();
    List<Category> categories = new ArrayList<Category>();
    List<Theme> themes = new ArrayList<Theme>();
    List<Singer> singers = new ArrayList<Singer>();
    List<Song> songs = new ArrayList<Song>();
    List<Upload> uploads = new ArrayList<Upload>();
    List<Comment> comments = new ArrayList<Comment>();
    List<Match> matches = new ArrayList<Match>();
    List<Reward> rewards = new ArrayList<Reward>();
    List<Notice> notices = new ArrayList<Notice>();
    List<ChatMessage> chat = new ArrayList<ChatMessage>();
    Advert advert = new Advert();
    int promotionCost = 10, delayCost = 10, songPrice = 10, matchJoinCoins = 5, diamondUpgradeCost = 300;
    int newUserCoins = 50, newUserJudgeCount = 5, newUserUploadCount = 10;

    transient Map<String, String> tokens = new HashMap<String, String>();
    /** Files received from the app (recordings, profile pictures), by path under /karaoke_development/. */
    transient Map<String, byte[]> files = new HashMap<String, byte[]>();
    /** Paths of the generated media that replies have named. */
    transient Set<String> media = new HashSet<String>();
    transient String base;
    private transient int nextId = 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static Store load(String base) {
        Reader r = new InputStreamReader(Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8);
        Store s = new Gson().fromJson(r, Store.class);
        s.tokens = new HashMap<String, String>();
        s.files = new HashMap<String, byte[]>();
        s.media = new HashSet<String>();
        s.base = base;
        s.nextId = 1000;
        s.media.add(DEFAULT_ICON);
        for (Upload u : s.uploads) {
            u.uldate = daysFromNow(-u.daysAgo);
            u.deactiveDate = daysFromNow(7 - u.daysAgo);
        }
        for (Reward w : s.rewards) {
            w.cdate = daysFromNow(-w.startDaysAgo).substring(0, 10);
            w.edate = daysFromNow(w.endInDays).substring(0, 10);
        }
        int ago = s.chat.size();
        for (ChatMessage m : s.chat) {
            m.date = minutesFromNow(-ago--);
        }
        for (Comment c : s.comments) {
            c.date = daysFromNow(-1);
        }
        for (Notice n : s.notices) {
            n.date = daysFromNow(-1);
        }
        return s;
    }

    int newId() {
        return nextId++;
    }

    /** The full URL of a path under /karaoke_development/; generated media named here is then served. */
    String url(String path) {
        if (path == null || path.isEmpty()) {
            path = DEFAULT_ICON;
        }
        if (!files.containsKey(path)) {
            media.add(path);
        }
        return base + path;
    }

    String newToken(User u) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), u.username);
        return sb.toString();
    }

    User byToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    User user(String username) {
        for (User u : users) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User u : users) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (!phone.isEmpty() && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userBySmt(String smtId) {
        for (User u : users) {
            if (!smtId.isEmpty() && u.smtId.equals(smtId)) {
                return u;
            }
        }
        return null;
    }

    Song song(int id) {
        for (Song s : songs) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    Singer singer(String name) {
        for (Singer s : singers) {
            if (s.name.equals(name)) {
                return s;
            }
        }
        return null;
    }

    Upload upload(int id) {
        for (Upload u : uploads) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    Match match(int id) {
        for (Match m : matches) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    Reward reward(String id) {
        for (Reward w : rewards) {
            if (w.id.equals(id)) {
                return w;
            }
        }
        return null;
    }

    /** The reward open now: started and not yet ended; the first one in the seed wins. */
    Reward currentReward() {
        for (Reward w : rewards) {
            if (w.startDaysAgo >= 0 && w.endInDays >= 0) {
                return w;
            }
        }
        return null;
    }

    /** win, lost or waiting for this user; an ended reward without a named winner goes to the biggest stake. */
    String rewardResult(Reward w, String username) {
        if (w.endInDays >= 0) {
            return "waiting";
        }
        String winner = w.winner;
        if (winner == null || winner.isEmpty()) {
            int best = 0;
            for (Map.Entry<String, Integer> e : w.joined.entrySet()) {
                if (e.getValue() > best) {
                    best = e.getValue();
                    winner = e.getKey();
                }
            }
        }
        return username.equals(winner) ? "win" : "lost";
    }

    /** Every match the song belongs to. */
    List<Match> matchesOfSong(int songId) {
        List<Match> out = new ArrayList<Match>();
        for (Match m : matches) {
            if (m.songs.contains(songId)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Uploads, best first (total mark, then diamonds, then the older upload). */
    List<Upload> ranked(List<Upload> list) {
        List<Upload> out = new ArrayList<Upload>(list);
        Collections.sort(out, new Comparator<Upload>() {
            @Override
            public int compare(Upload a, Upload b) {
                if (a.totalmark != b.totalmark) {
                    return b.totalmark - a.totalmark;
                }
                if (a.diamond != b.diamond) {
                    return b.diamond - a.diamond;
                }
                return a.id - b.id;
            }
        });
        return out;
    }

    List<Upload> uploadsOfMatch(int matchId) {
        List<Upload> out = new ArrayList<Upload>();
        for (Upload u : uploads) {
            if (u.matchId == matchId) {
                out.add(u);
            }
        }
        return ranked(out);
    }

    List<Upload> uploadsOf(String username) {
        List<Upload> out = new ArrayList<Upload>();
        for (Upload u : uploads) {
            if (u.username.equals(username)) {
                out.add(u);
            }
        }
        return out;
    }

    /** 1-based place of the upload among all uploads. */
    int rank(Upload u) {
        return ranked(uploads).indexOf(u) + 1;
    }

    int score(String username) {
        int sum = 0;
        for (Upload u : uploadsOf(username)) {
            sum += u.totalmark;
        }
        return sum;
    }

    void notice(String username, String type, String detailId, String message) {
        Notice n = new Notice();
        n.id = newId();
        n.username = username;
        n.type = type;
        n.detailId = detailId;
        n.message = message;
        n.date = now();
        notices.add(n);
    }

    ChatMessage addChat(String username, String message) {
        ChatMessage m = new ChatMessage();
        m.id = newId();
        m.username = username;
        m.message = message;
        m.date = now();
        chat.add(m);
        return m;
    }

    /** The room's recent messages: what chat/50message.php lists and the chat socket sends a client that joins. */
    List<ChatMessage> recentChat() {
        return chat.subList(Math.max(0, chat.size() - 50), chat.size());
    }

    String picture(String username) {
        User u = user(username);
        return url(u == null ? "" : u.picture);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return new SimpleDateFormat(FORMAT).format(new Date());
    }

    static String daysFromNow(int days) {
        return new SimpleDateFormat(FORMAT).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static String minutesFromNow(int minutes) {
        return new SimpleDateFormat(FORMAT).format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    static String plusDays(String date, int days) {
        try {
            Date d = new SimpleDateFormat(FORMAT).parse(date);
            Date base = d.getTime() > System.currentTimeMillis() ? d : new Date();
            return new SimpleDateFormat(FORMAT).format(new Date(base.getTime() + days * 86400000L));
        } catch (ParseException e) {
            return daysFromNow(days);
        }
    }

    /** Whether the date lies within the last day, week or month. */
    static boolean within(String date, String period) {
        int days = "day".equals(period) ? 1 : "week".equals(period) ? 7 : "month".equals(period) ? 30 : -1;
        if (days < 0) {
            return true;
        }
        try {
            long t = new SimpleDateFormat(FORMAT).parse(date).getTime();
            return System.currentTimeMillis() - t <= days * 86400000L;
        } catch (ParseException e) {
            return false;
        }
    }
}
