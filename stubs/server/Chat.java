// Stand-in for the app's server: the chat room WebSocket (ChatActivity.SERVER). It sends a client that joins the
// room's recent messages, broadcasts each message and the user count on join and leave, and turns away clients past
// its capacity.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class Chat extends WebSocketServer {

    static final String PATH = "/karaoke_development/api/chat/server.php";

    private final Store store;
    private final Set<WebSocket> members = new LinkedHashSet<WebSocket>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    volatile int capacity = 10;

    Chat(Store store, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) && failure == null) {
            throw new IllegalStateException("chat server did not start");
        }
        if (failure != null) {
            throw failure;
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!PATH.equals(handshake.getResourceDescriptor().split("\\?")[0])) {
            conn.close(1008, "unknown path");
            return;
        }
        synchronized (members) {
            if (members.size() >= capacity) {
                JsonObject full = new JsonObject();
                full.addProperty("type", "system");
                full.addProperty("message", "chatroom full");
                conn.send(full.toString());
                conn.close(1000, "chatroom full");
                return;
            }
            members.add(conn);
        }
        // so that a client that connects has the room's recent messages
        synchronized (store) {
            for (Store.ChatMessage m : store.recentChat()) {
                conn.send(userMessage(m).toString());
            }
        }
        sendCount();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        boolean was;
        synchronized (members) {
            was = members.remove(conn);
        }
        if (was) {
            sendCount();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        synchronized (members) {
            if (!members.contains(conn)) {
                return;
            }
        }
        JsonObject in;
        try {
            in = new JsonParser().parse(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!in.has("message") || !in.has("name")) {
            return;
        }
        JsonObject out;
        synchronized (store) {
            out = userMessage(store.addChat(in.get("name").getAsString(), in.get("message").getAsString()));
        }
        send(out.toString());
    }

    private JsonObject userMessage(Store.ChatMessage m) {
        JsonObject out = new JsonObject();
        out.addProperty("type", "usermsg");
        out.addProperty("img", store.picture(m.username));
        out.addProperty("name", m.username);
        out.addProperty("message", m.message);
        out.addProperty("uploaddate", m.date);
        return out;
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    int count() {
        synchronized (members) {
            return members.size();
        }
    }

    private void sendCount() {
        JsonObject out = new JsonObject();
        out.addProperty("type", "usercount");
        out.addProperty("message", count());
        send(out.toString());
    }

    private void send(String text) {
        synchronized (members) {
            for (WebSocket ws : members) {
                if (ws.isOpen()) {
                    ws.send(text);
                }
            }
        }
    }
}
