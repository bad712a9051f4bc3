/*
 * Declares the full name of the app's C2D_MESSAGE permission as a constant.
 */
package jesus.SongsVideos.English;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "jesus.SongsVideos.English.permission.C2D_MESSAGE";
    }
}
