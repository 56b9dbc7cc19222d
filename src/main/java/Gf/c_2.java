/*
 * Declares a collection interface mixing in Gf.b_2 and Af.a_2, a nested builder whose build
 * returns it, and a static helper that forwards to Gf.b_2.a_2.a.
 */
package Gf;

import java.util.Collection;
import java.util.List;

public interface c_2 extends Gf.b_2, Collection, Af.a_2 {

    abstract class b_2 {
        public static Gf.b_2 a(c_2 _this, int fromIndex, int toIndex) {
            return Gf.b_2.a_2.a(_this, fromIndex, toIndex);
        }
    }

    c_2.a_2 builder();

    c_2 addAll_2(Collection elements);

    interface a_2 extends List, Collection, Af.b_2, Af.d_2 {
        c_2 build();
    }
}
