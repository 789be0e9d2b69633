/*
 * Sort key for AudioItem, taken from the integer in the first two characters of fileName. For
 * example, "07 a.mp3" gives 7.
 */
package app.callbacks;

import java.util.function.Function;

public final class SortKeyExtractor implements Function {
  @Override
  public final Object apply(Object obj) {
    AudioItem item = (AudioItem) obj;
    String sortedNumber = item.fileName.substring(0, Math.min(2, item.fileName.length()));
    Integer number;
    try {
      number = Integer.parseInt(sortedNumber);
    } catch (NumberFormatException e) {
      // Names with no parseable prefix, such as "3 a.mp3" or an empty name, get MAX_VALUE and sort
      // last.
      number = Integer.MAX_VALUE;
    }
    return number;

  }
}
