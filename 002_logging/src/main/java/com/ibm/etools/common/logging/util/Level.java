package com.ibm.etools.common.logging.util;

/**
 * Logging levels of the common logging options: NONE or any level java.util.logging parses.
 */
public final class Level
{
  /** True for "NONE" and for a name or number java.util.logging.Level.parse accepts, after trimming. */
  public static boolean isValidLevel(String aLevel)
  {
    // Null and blank are rejected before parse, which would throw NullPointerException on null.
    if (aLevel == null || aLevel.trim().length() == 0)
    {
      return false;
    }
    // "NONE" is not a java.util.logging name, so it is matched here, exactly after trimming.
    if (aLevel.trim().equals("NONE"))
    {
      return true;
    }
    try
    {
      java.util.logging.Level.parse(aLevel.trim());
      return true;
    }
    catch (IllegalArgumentException e)
    {
      return false;
    }
  }

  /** A valid level that logs something: neither "NONE" nor "OFF". */
  public static boolean isActiveLevel(String aLevel)
  {
    // "OFF" passes the validity check because parse accepts it.
    return isValidLevel(aLevel) && !aLevel.trim().equals("NONE") && !aLevel.trim().equals("OFF");
  }
}
