/*
 * Supplies one shared instance of the annotation type z_2 and prepends it to an annotation array
 * unless B_2.l(annotations, z_2.class) returns true. In that case the input array itself is
 * returned.
 */
package Gg;

import java.lang.annotation.Annotation;

final class A_2 implements z_2 {

    private static final z_2 c = new A_2();

    static Annotation [] a(Annotation [] annotations) {
        if (B_2.l(annotations, z_2.class)) {
            return annotations;
        }

        // Example: an input of length 2 yields length 3, with the shared instance at index 0 and
        // the originals at 1 and 2.
        Annotation [] newAnnotations = new Annotation [annotations.length + 1];
        newAnnotations[0] = c;
        System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
        return newAnnotations;
    }


    @Override
    public Class<? extends Annotation> annotationType() {
        return z_2.class;
    }

    @Override
    public int hashCode() {
        // Every z_2 compares equal in equals below, so the hash must be one constant to keep the
        // equals/hashCode contract.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof z_2;
    }

    @Override
    public String toString() {
        return "@" + z_2.class.getName() + "()";
    }
}
