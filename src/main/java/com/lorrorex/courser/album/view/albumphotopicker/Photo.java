/*
 * Serializable record for one picture with its path, optional thumbnail path, title, selection
 * flag and sort key. The sort key holds the 1-based selection order as text. Equality and hash use
 * only the path, so two photos with null paths are equal only when they are the same instance.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import java.io.Serializable;

public class Photo implements Serializable {

  public String path;
  public String thumbnailPath;

  //用于排序的Key
  private String sortKey;
  public String title;
  public boolean selected = false;

  public String getSortKey() {
    return sortKey;
  }

  public void setSortKey(String sortKey) {
    this.sortKey = sortKey;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (Photo.class != o.getClass()) {
      return false;
    }
    Photo other = (Photo) o;
    if (path != null && path.equals(other.path)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return path != null ? path.hashCode() : 0;
  }
}
