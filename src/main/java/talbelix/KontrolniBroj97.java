/*
 * Computes a two-digit mod 97 check number for an alphanumeric string, and separately reads one
 * setting value from the nadzor table through a caller-supplied JDBC connection. The check number
 * path first rewrites every letter as its two-digit value and then folds the resulting digit
 * string into a remainder from right to left. The two methods share no state.
 */
package talbelix;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class KontrolniBroj97
{
    // Computes a two-digit mod 97 check number; letters A-Z count as the values 10-35.
    public static String KontrolniBroj(String broj) {
        // Characters are handled one at a time: a letter becomes two digits and anything else is
        // copied unchanged, so "1A" turns into "110".
        int duzina = broj.length();
        String noviBroj = "";
        for (int i = 0; i < duzina; ++i) {
            String cifra = broj.substring(i, i + 1);
            // Comparing the uppercased character lets lowercase letters map to the same values.
            if (cifra.toUpperCase().equals("A")) {
                cifra = "10";
            }
            if (cifra.toUpperCase().equals("B")) {
                cifra = "11";
            }
            if (cifra.toUpperCase().equals("C")) {
                cifra = "12";
            }
            if (cifra.toUpperCase().equals("D")) {
                cifra = "13";
            }
            if (cifra.toUpperCase().equals("E")) {
                cifra = "14";
            }
            if (cifra.toUpperCase().equals("F")) {
                cifra = "15";
            }
            if (cifra.toUpperCase().equals("G")) {
                cifra = "16";
            }
            if (cifra.toUpperCase().equals("H")) {
                cifra = "17";
            }
            if (cifra.toUpperCase().equals("I")) {
                cifra = "18";
            }
            if (cifra.toUpperCase().equals("J")) {
                cifra = "19";
            }
            if (cifra.toUpperCase().equals("K")) {
                cifra = "20";
            }
            if (cifra.toUpperCase().equals("L")) {
                cifra = "21";
            }
            if (cifra.toUpperCase().equals("M")) {
                cifra = "22";
            }
            if (cifra.toUpperCase().equals("N")) {
                cifra = "23";
            }
            if (cifra.toUpperCase().equals("O")) {
                cifra = "24";
            }
            if (cifra.toUpperCase().equals("P")) {
                cifra = "25";
            }
            if (cifra.toUpperCase().equals("Q")) {
                cifra = "26";
            }
            if (cifra.toUpperCase().equals("R")) {
                cifra = "27";
            }
            if (cifra.toUpperCase().equals("S")) {
                cifra = "28";
            }
            if (cifra.toUpperCase().equals("T")) {
                cifra = "29";
            }
            if (cifra.toUpperCase().equals("U")) {
                cifra = "30";
            }
            if (cifra.toUpperCase().equals("V")) {
                cifra = "31";
            }
            if (cifra.toUpperCase().equals("W")) {
                cifra = "32";
            }
            if (cifra.toUpperCase().equals("X")) {
                cifra = "33";
            }
            if (cifra.toUpperCase().equals("Y")) {
                cifra = "34";
            }
            if (cifra.toUpperCase().equals("Z")) {
                cifra = "35";
            }
            noviBroj += cifra;
        }
        int kb = 0;
        // Weights start at 100, as if "00" were appended to the number.
        int os = 100;
        // Walks from the last digit with weights 10^k mod 97, so kb ends as (number × 100) mod 97
        // without building a large integer. For "12": 2×100 gives kb 6 and weight 30, then 6+1×30
        // gives kb 36, which matches 1200 mod 97.
        for (int i = noviBroj.length() - 1; i >= 0; --i) {
            final int cif = Character.getNumericValue(noviBroj.charAt(i));
            kb = (kb + os * cif) % 97;
            // Reducing the weight mod 97 at each step keeps every product small enough for an int,
            // whatever the input length.
            os = os * 10 % 97;
        }
        // Since kb is 0–96, the result is 2–98, and the number followed by these two digits leaves
        // remainder 1 mod 97. For "12", 98−36 gives 62, and 1262 mod 97 is 1.
        String kontrolniBroj = Integer.toString(98 - kb);
        // Results below ten are padded, so kb 91 gives "07" rather than "7".
        if (kontrolniBroj.length() < 2) {
            kontrolniBroj = "0" + kontrolniBroj;
        }
        return kontrolniBroj;
    }
    
    /**
     * Returns the first row's value, or an empty string when no row matches or any SQLException
     * occurs. The statement and result set are closed here; the connection stays open for the
     * caller.
     */
    public static String vratiFolderZaPrilog(final Connection conn) {
        String folderPrilog = "";
        try {
            final String sql = "SELECT nadzor.nadzor_vrednost FROM  nadzor WHERE nadzor.nadzor_skraceno = 'FOLD_PRIL'";
            System.out.println(sql);
            try (final Statement stmt = conn.createStatement(); final ResultSet rset = stmt.executeQuery(sql)) {
                if (rset.next()) {
                    folderPrilog = rset.getString(1);
                }
            }
        }
        catch (SQLException ex) {}
        return folderPrilog;
    }
}
