/*
 * Interface exposing one shared UriHolder instance as a constant.
 */
package app.media.uri;

public interface MediaRefs {

  UriHolder HOLDER = UriHolder.INSTANCE;

  final class UriHolder {
    public static final UriHolder INSTANCE = new UriHolder();
  }
}
