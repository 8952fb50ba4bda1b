/*
 * Maps a category key to a drawable icon resource id by exact, case-sensitive string comparison.
 * Any unlisted key falls back to the handphone icon.
 */
package com.melnorex.shootyourdream.com.util;

import com.melnorex.shootyourdream.com.R;

public class DrawableUtil {

    public static int getCategoryResources(String category) {
        // This is the default for unknown keys. A null category throws NullPointerException at the
        // first equals.
        int res = R.drawable.ic_kategori_handphone;

        if (category.equals("handphone")) {
            res = R.drawable.ic_kategori_handphone;
        } else if (category.equals("elektronik")) {
            res = R.drawable.ic_kategori_electronic;
        } else if (category.equals("furniture")) {
            res = R.drawable.ic_kategori_furniture;
        } else if (category.equals("hobby")) {
            res = R.drawable.ic_kategori_hobby;
        } else if (category.equals("fashion")) {
            res = R.drawable.ic_kategori_fashion;
        } else if (category.equals("mobil-dan-motor")) {
            res = R.drawable.ic_kategori_mobil_motor;
        }

        return res;
    }
}
