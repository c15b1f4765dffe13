/*
 * Tests the check-number routine and the attachment-folder lookup of KontrolniBroj97. Each lookup
 * case passes the connection through a recording proxy, so it also checks that exactly one
 * statement is opened and then closed.
 */
package talbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class KontrolniBroj97Test
{
    /**
     * An unnamed in-memory H2 database is private to its connection, so the insert and the lookup
     * must share one connection.
     */
    private static final String NADZOR = "jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:nadzor.sql'";

    @Test
    public void kontrolniBroj() {
        // For digit inputs the expected value is 98 minus (input with 00 appended) mod 97: 100 mod
        // 97 = 3 gives 95, and 3100 mod 97 = 93 gives 05, padded to two digits.
        assertEquals("95", KontrolniBroj97.KontrolniBroj("1"));
        assertEquals("82", KontrolniBroj97.KontrolniBroj("WEST12345698765432GB"));
        assertEquals("82", KontrolniBroj97.KontrolniBroj("west12345698765432gb"));
        assertEquals("05", KontrolniBroj97.KontrolniBroj("31"));
        assertEquals("98", KontrolniBroj97.KontrolniBroj(""));
    }

    private static String folder(String skraceno, String vrednost) throws SQLException {
        try (Connection conn = DriverManager.getConnection(NADZOR)) {
            try (PreparedStatement ps = conn.prepareStatement("INSERT INTO nadzor VALUES (?, ?)")) {
                ps.setString(1, skraceno);
                ps.setString(2, vrednost);
                ps.executeUpdate();
            }
            return zatvara(conn);
        }
    }

    // Calls the lookup and checks that the one statement it opens is closed again.
    private static String zatvara(Connection conn) throws SQLException {
        final List<Statement> naredbe = new ArrayList<>();
        final String folder = KontrolniBroj97.vratiFolderZaPrilog((Connection) Proxy.newProxyInstance(
                Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (proxy, metod, args) -> {
                    final Object rezultat = metod.invoke(conn, args);
                    if (rezultat instanceof Statement) {
                        naredbe.add((Statement) rezultat);
                    }
                    return rezultat;
                }));
        assertEquals(1, naredbe.size());
        assertTrue(naredbe.get(0).isClosed());
        return folder;
    }

    @Test
    public void vratiFolderZaPrilog() throws SQLException {
        // Only key FOLD_PRIL is read: another key yields an empty string, a stored null yields
        // null, and a database without the script's table yields an empty string.
        assertEquals("/srv/prilozi", folder("FOLD_PRIL", "/srv/prilozi"));
        assertEquals("", folder("DRUGO", "/srv/drugo"));
        assertNull(folder("FOLD_PRIL", null));
        try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:")) {
            assertEquals("", zatvara(conn));
        }
    }
}
