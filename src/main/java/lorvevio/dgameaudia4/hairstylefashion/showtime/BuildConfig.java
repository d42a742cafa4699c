package lorvevio.dgameaudia4.hairstylefashion.showtime;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
