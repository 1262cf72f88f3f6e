package app.clock;

/**
 * Frame time shared process-wide; readers see the last value set.
 */
public class FrameClock {
  private static long currentTime;

  public static long getCurrentTime() {
    return currentTime;
  }

  public static void update(long currentTime) {
    FrameClock.currentTime = currentTime;
  }
}
