/*
 * Holds the favorite key models and the badge id and name pairs that are shown together, with
 * equality and hashing that tolerate null lists.
 */
package app.usher;

import java.util.List;

public final class FavoriteKeyUiModel extends AbstractMarker3 {
  public final List<ComparableValue> favoriteKeyModels;
  public final List<Pair2<Integer, String>> badgeIdNamePairs;

  public FavoriteKeyUiModel(List<ComparableValue> favoriteKeyModels, List<Pair2<Integer, String>> badgeIdNamePairs) {
    this.favoriteKeyModels = favoriteKeyModels;
    this.badgeIdNamePairs = badgeIdNamePairs;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FavoriteKeyUiModel) {
      FavoriteKeyUiModel that = (FavoriteKeyUiModel) o;
      // Lists compare element by element through List.equals, so two models with equal contents in
      // the same order are equal even if they hold distinct list objects.
      return (favoriteKeyModels == null ? that.favoriteKeyModels == null : favoriteKeyModels.equals(that.favoriteKeyModels))
          && (badgeIdNamePairs == null ? that.badgeIdNamePairs == null : badgeIdNamePairs.equals(that.badgeIdNamePairs));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (favoriteKeyModels == null ? 0 : favoriteKeyModels.hashCode());
    h *= 1000003;
    h ^= (badgeIdNamePairs == null ? 0 : badgeIdNamePairs.hashCode());
    return h;
  }

  @Override
  public String toString() {
    // The printed labels differ from the field names, so logs show favoriteKeyModelList and
    // badgeIdWithBadgeNamePairEntityList.
    return new StringBuilder("FavoriteKeyFragmentUIModel{favoriteKeyModelList=").append(favoriteKeyModels)
        .append(", badgeIdWithBadgeNamePairEntityList=").append(badgeIdNamePairs)
        .append("}").toString();
  }
}
