/*
 * Plain holder for one album: its name, photo count and photos.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import java.util.List;

public class Album {

  //相册名称
  public String name;
  //图片数量
  public int count = 0;
  //相册中的图片
  public List<Photo> photos;
}
