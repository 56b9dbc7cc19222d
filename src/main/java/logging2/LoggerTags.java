/*
 * Creates the two Tag constants once at class load; each getter returns the same instance every
 * time.
 */
package logging2;

import runtime.Tag;

public abstract class LoggerTags {
   private static final Tag callLogger = new Tag("CallLogger");
   private static final Tag disableLogger = new Tag("DisableLogging");

   public static final Tag getCallLogger() {
      return callLogger;
   }

   public static final Tag getDisableLogger() {
      return disableLogger;
   }
}
