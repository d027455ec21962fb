// Stand-in for the Dragons update server (https://updates.example/files/dragons_evolved/), the game's
// own server, which can't be had. Serves its own small update set over HTTPS on 127.0.0.1:443.
// Start from this folder (port 443 needs root): java UpdateServer.java
// The updater reaches it with JVM settings only:
//   -Djdk.net.hosts.file=<this folder>/hosts -Djavax.net.ssl.trustStore=<this folder>/updates.p12
// updates.p12 holds its self-signed key and certificate for updates.example (password changeit), made with
//   keytool -genkeypair -alias updates -keyalg EC -groupname secp256r1 -validity 36500 -dname CN=updates.example
//     -ext SAN=dns:updates.example -storetype PKCS12 -keystore updates.p12 -storepass changeit
//     -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE
// (certificate unencrypted, so the updater reads it as a trustStore without a password).
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.net.ssl.*;

public class UpdateServer {
  static final String BASE = "/files/dragons_evolved/";
  static final Map<String, String> FILES = new LinkedHashMap<>();

  public static void main(String[] args) throws Exception {
    // the files links.txt lists, in the Dragons Config formats
    FILES.put("Config/Other/ver.txt", "1.8");
    FILES.put("Config/DragonBosses/Moves/Tail Swipe.txt", "Name: Tail Swipe#\nDamage: 12$\nAccuracy: 85%\n");
    String links = "";
    for (String f : FILES.keySet()) {
      links += "https://updates.example" + BASE + f.replace(" ", "%20") + "|\n";
    }
    FILES.put("ver.txt", "1.8");
    FILES.put("links.txt", links);

    char[] pass = "changeit".toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream("updates.p12")) {
      ks.load(in, pass);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, pass);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    ServerSocket server = ssl.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName("127.0.0.1"));
    System.out.println("Update stand-in listening on https://127.0.0.1:443" + BASE);
    while (true) {
      Socket s = server.accept();
      new Thread(() -> serve(s)).start();
    }
  }

  // One request per connection. Like a real server, it refuses a request line with a raw space in its path
  // (Java sends spaces in a URL's path unescaped); %20 in the path stands for a space.
  static void serve(Socket s) {
    try (s) {
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
      String line = in.readLine();
      String[] request = line.split(" ");
      String path = request.length == 3 ? request[1].replace("%20", " ") : "";
      for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) { }
      String body = path.startsWith(BASE) ? FILES.get(path.substring(BASE.length())) : null;
      String status = request.length != 3 ? "400 Bad Request" : body == null ? "404 Not Found" : "200 OK";
      byte[] bytes = (body == null ? status + "\n" : body).getBytes(StandardCharsets.UTF_8);
      OutputStream out = s.getOutputStream();
      out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/plain\r\nContent-Length: "
          + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
      out.write(bytes);
      out.flush();
      System.out.println(line + " -> " + status);
    } catch (Exception e) {
      System.out.println("request failed: " + e);
    }
  }
}
