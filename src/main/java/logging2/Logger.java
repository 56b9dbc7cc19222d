/*
 * log takes one message; NO_OP exposes the single NoOpLogger instance.
 */
package logging2;

public interface Logger {
   NoOpLogger NO_OP = NoOpLogger.INSTANCE;

   void log(String msg);

   final class NoOpLogger {
      static final NoOpLogger INSTANCE = new NoOpLogger();

      private NoOpLogger() {
      }
   }
}
