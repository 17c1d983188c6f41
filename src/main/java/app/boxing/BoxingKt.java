/*
 * Boxes primitives: booleans reuse the Boolean constants, longs get a new Long each call.
 */
package app.boxing;

public final class BoxingKt {
   public static final Boolean boxBoolean(boolean value) {
      return Boolean.valueOf(value);
   }

   public static final Long boxLong(long value) {
      return new Long(value);
   }
}
