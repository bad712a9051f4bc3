/*
 * Category passed between screens as a Serializable extra, holding only a name.
 */
package jesus.SongsVideos.English.model;

import java.io.Serializable;

public class CategoryModel implements Serializable {
    public String name;
}
