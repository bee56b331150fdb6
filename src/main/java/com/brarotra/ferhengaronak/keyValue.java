/*
 * Parses one dictionary entry from a key and a value string into display fields: head word, wate
 * text, hemwate list, up to four example pairs and section titles. Building an entry also writes
 * to MainActivity's static state. It appends the entry's text lines to shareList and sets
 * textToAddToFavorite and textToSearchOnWeb, so the order in which entries are constructed decides
 * the order of the shared text.
 */
package com.brarotra.ferhengaronak;

public class keyValue {
    public String key = "", value = "";
    public String peyv = "", hemwate = "", hemwateTitle = "";
    public String wate = "", wateTitle = "";
    /**
     * There are four example slots. Unused slots stay empty strings, which the share step below
     * treats as absent.
     */
    public String[] minakLeft = {"", "", "", ""};
    public String[] minakRight = {"", "", "", ""};
    public String minakTitle = "";

    public keyValue(String key, String value) {
        // This strips nishanRake(key) from the key to get the bare word. The removed part is
        // appended back onto the head word below.
        String peyv = key.replace(MainActivity.nishanRake(key), "").trim();

        String hemwate = "";
        // The wate text is whatever comes before the first "<". The rest of value holds the
        // examples.
        String wate = value.contains("<") ? value.split("<")[0].trim() : value;

        String[] minakLeft = {"", "", "", ""};
        String[] minakRight = {"", "", "", ""};

        if (peyv.contains(";")) {
            // The first ";" part is the head word. The rest are joined into hemwate, e.g. "a;b;c"
            // gives peyv "a" and hemwate "b : c". The substring drops the trailing " : " (3
            // chars); a key ending in ";" leaves hemwate empty.
            this.peyv = peyv.split(";")[0] + MainActivity.nishanRake(key);
            for (int i = 1; i < peyv.split(";").length; i++) {
                hemwate = hemwate + peyv.split(";")[i] + " : ";
            }
            hemwate = hemwate.substring(0, Math.max(0, hemwate.length() - 3));
        } else this.peyv = peyv + MainActivity.nishanRake(key);

        this.key = key;
        this.value = value;

        this.hemwate = hemwate;

        // Semicolons inside the wate text are shown as " : " separators.
        wate = wate.replace(";", " : ");
        this.wate = wate;

        // each "<...>" part holds one example pair separated by "||" or "&&"
        if (value.contains("<")) {
            for (int i = 1; i < value.split("<").length; i++) {
                // The sides depend on charCodeAt(key). Below 1400, the second half of a pair goes
                // left, otherwise the first half does. For example, "<p||q>" gives left q and
                // right p below 1400, and left p and right q otherwise.
                if (MainActivity.charCodeAt(key) < 1400) {
                    minakLeft[i - 1] = value.split("<")[i].replace(">", "").replace("||", "&&").split("&&")[1].trim();
                    minakRight[i - 1] = value.split("<")[i].replace(">", "").replace("||", "&&").split("&&")[0].trim();
                } else {
                    minakLeft[i - 1] = value.split("<")[i].replace(">", "").replace("||", "&&").split("&&")[0].trim();
                    minakRight[i - 1] = value.split("<")[i].replace(">", "").replace("||", "&&").split("&&")[1].trim();
                }
            }
        }

        this.minakLeft = minakLeft;
        this.minakRight = minakRight;
        // The same 1400 test picks which set of section titles is used.
        if (MainActivity.charCodeAt(key) < 1400) {
            this.hemwateTitle = "Hemwate" + ":";
            this.wateTitle = "Wate" + ":";
            this.minakTitle = "M\u00eenak" + ":";
        } else {
            this.hemwateTitle = "\u0627\u0644\u0645\u0631\u0627\u062f\u0641\u0627\u062a" + ":";
            this.wateTitle = "\u0627\u0644\u0645\u0639\u0646\u0649" + ":";
            this.minakTitle = "\u0645\u062b\u0627\u0644" + ":";
        }

        // Share text starts with the head word, then adds each non-empty section with its title,
        // and ends the entry with a newline.
        MainActivity.shareList.add(this.peyv);
        MainActivity.textToAddToFavorite = MainActivity.simplifyArabic(this.peyv);
        MainActivity.textToSearchOnWeb = MainActivity.simplifyArabic(this.peyv.split(" \u060c ")[0]);

        if (!this.wate.equals("")) {
            MainActivity.shareList.add(this.wateTitle);
            MainActivity.shareList.add(this.wate);
        }
        if (!this.hemwate.equals("")) {
            MainActivity.shareList.add(this.hemwateTitle);
            MainActivity.shareList.add(this.hemwate);
        }
        // A slot counts as filled when its left side is non-empty. The examples title is written
        // only before the first pair, and later pairs follow without it.
        if (!minakLeft[0].equals("")) {
            MainActivity.shareList.add(this.minakTitle);
            MainActivity.shareList.add(minakLeft[0]);
            MainActivity.shareList.add(minakRight[0]);
        }
        if (!minakLeft[1].equals("")) {
            MainActivity.shareList.add(minakLeft[1]);
            MainActivity.shareList.add(minakRight[1]);
        }
        if (!minakLeft[2].equals("")) {
            MainActivity.shareList.add(minakLeft[2]);
            MainActivity.shareList.add(minakRight[2]);
        }
        if (!minakLeft[3].equals("")) {
            MainActivity.shareList.add(minakLeft[3]);
            MainActivity.shareList.add(minakRight[3]);
        }
        MainActivity.shareList.add("\n");
    }
}
