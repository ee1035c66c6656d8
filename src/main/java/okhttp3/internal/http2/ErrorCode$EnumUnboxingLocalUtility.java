/*
 * Static helpers: an ordinal-to-code mapping, small int sums, string concatenations, null checks
 * that throw ClassCastException, and names for stages 1 to 9. The class has no fields, so the
 * methods share no state and need no call order.
 */
package okhttp3.internal.http2;

import com.google.android.gms.internal.drive.zzjr$zza;
import com.google.android.gms.internal.drive.zzme;
import com.google.android.gms.internal.measurement.zzjj;
import com.google.android.gms.internal.measurement.zzkm;
import com.google.android.gms.internal.play_billing.zzbv;
import com.google.android.gms.internal.play_billing.zzcz;
import com.google.android.gms.internal.play_billing.zzen;

public abstract class ErrorCode$EnumUnboxingLocalUtility {
  /**
   * Maps 1–4 to 0–3 and 5–11 to 7–13, so no input yields 4 to 6; for example, 5 returns 7. Any
   * other input, including 0, reaches throw null, which raises NullPointerException.
   */
  public static int getHttpCode(int i) {
    switch (i) {
      case 1:
        return 0;
      case 2:
        return 1;
      case 3:
        return 2;
      case 4:
        return 3;
      case 5:
        return 7;
      case 6:
        return 8;
      case 7:
        return 9;
      case 8:
        return 10;
      case 9:
        return 11;
      case 10:
        return 12;
      case 11:
        return 13;
      default:
        throw null;
    }
  }

  /**
   * Only the first argument passes through zzjj.zzA before b and c are added; int overflow wraps
   * silently.
   */
  public static int sumThree(int a, int b, int c) {
    return zzjj.zzA(a) + b + c;
  }

  public static int sumFour(int a, int b, int c, int d) {
    return zzjr$zza.zzad(a) + b + c + d;
  }

  /**
   * The int goes after the string, so (7, "id") gives "id7".
   */
  public static String concatIntAndString(int i, String s) {
    return new StringBuilder(s).append(i).toString();
  }

  public static String concatStrings(String s0, String s1) {
    return s0 + s1;
  }

  /**
   * Interleaves s0, i, s1, j, so ("a", "b", 1, 2) gives "a1b2".
   */
  public static String concatStringsAndInts(String s0, String s1, int i, int j) {
    return new StringBuilder(s0).append(i).append(s1).append(j).toString();
  }

  public static String concatThreeStrings(String s0, String s1, String s2) {
    return new StringBuilder(s0).append(s1).append(s2).toString();
  }

  /**
   * Mutates the caller's builder and returns all its contents, including any text it held before.
   */
  public static String appendTwoStrings(StringBuilder sb, String s0, String s1) {
    sb.append(s0);
    sb.append(s1);
    return sb.toString();
  }

  /**
   * Returns only for null, as every overload does; the static type of the argument picks the
   * overload.
   */
  public static void assertNull(zzme value) {
    if (value != null) {
      throw new ClassCastException();
    }
  }

  public static void assertNull(zzkm value) {
    if (value != null) {
      throw new ClassCastException();
    }
  }

  public static void assertNull(zzcz value) {
    if (value != null) {
      throw new ClassCastException();
    }
  }

  public static void assertNull(zzen value) {
    if (value != null) {
      throw new ClassCastException();
    }
  }

  public static void assertNull(Object value) {
    if (value != null) {
      throw new ClassCastException();
    }
  }

  /**
   * Like sumThree, but the first argument goes through zzbv.zzw.
   */
  public static int sumThreeAlt(int a, int b, int c) {
    return zzbv.zzw(a) + b + c;
  }

  public static int sumFourAlt(int a, int b, int c, int d) {
    return zzjj.zzA(a) + b + c + d;
  }

  public static String appendString(String prefix, String s) {
    return new StringBuilder(prefix).append(s).toString();
  }

  /**
   * Inputs outside 1 to 9 return the text "null", not a null reference.
   */
  public static String stringValueOf(int i) {
    switch (i) {
      case 1:
        return "Startup";
      case 2:
        return "Splash";
      case 3:
        return "Splash2";
      case 4:
        return "APKExpansionDownload";
      case 5:
        return "InitRunner";
      case 6:
        return "WaitForDoStartup";
      case 7:
        return "WaitOnTimer";
      case 8:
        return "DoStartup";
      case 9:
        return "Process";
      default:
        return "null";
    }
  }
}
