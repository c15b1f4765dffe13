package talbelix;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

// Example caller of the library: the folder for attachments from the database at args[0],
// then each further argument with its check number.
public class Primer
{
    public static void main(String[] args) throws SQLException {
        // args[0] is a JDBC URL; the connection closes before the checks, which never use it.
        try (Connection conn = DriverManager.getConnection(args[0])) {
            System.out.println(KontrolniBroj97.vratiFolderZaPrilog(conn));
        }
        // Starts at 1 to skip the URL.
        for (int i = 1; i < args.length; ++i) {
            System.out.println(args[i] + " " + KontrolniBroj97.KontrolniBroj(args[i]));
        }
    }
}
