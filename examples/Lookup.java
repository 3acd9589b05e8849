import java.net.InetAddress;

// Does the launcher's part: looks up each name given and prints it with the address that came back.
public class Lookup {
    public static void main(final String[] args) throws Exception {
        for (final String host : args) {
            // A name that fails to resolve throws and stops the remaining names.
            System.out.println(host + " " + InetAddress.getByName(host).getHostAddress());
        }
    }
}
