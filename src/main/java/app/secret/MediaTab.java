/*
 * The three tabs of the media screen, switched by TabClickListener.
 */
package app.secret;

public enum MediaTab {
   ALBUMS,
   PHOTOS,
   VIDEOS;
}
