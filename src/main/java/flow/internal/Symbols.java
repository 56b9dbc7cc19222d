package flow.internal;

import Of.F_2;

public abstract class Symbols {
   /**
    * Each symbol is one shared instance, and the string only names it.
    */
   public static final F_2 NULL = new F_2("NULL");
   public static final F_2 UNINITIALIZED = new F_2("UNINITIALIZED");
   public static final F_2 DONE = new F_2("DONE");
}
