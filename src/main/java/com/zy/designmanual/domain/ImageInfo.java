/*
 * Serializable holder for an image record: a numeric id, source, image, description, keyword and
 * version, plus a person type, or a collect type with a time, or only a group type, depending on
 * the constructor. Every field has a plain getter and setter.
 */
package com.zy.designmanual.domain;

import java.io.Serializable;

public class ImageInfo
  implements Serializable
{
  private String collect_type;
  private String comefrom;
  private String desc;
  private String g_type;
  private String image;
  private String keyword;
  private int person_type;
  private String time;
  /**
   * Numeric record id, read and written through get_id and set_id.
   */
  private int _id;
  private String version;

  /**
   * Fills id, person type, source, image, description, keyword and version; collect type, group
   * type and time stay null.
   */
  public ImageInfo(int id, int person_type, String comefrom, String image, String desc, String keyword, String version)
  {
    this._id = id;
    this.person_type = person_type;
    this.comefrom = comefrom;
    this.image = image;
    this.desc = desc;
    this.keyword = keyword;
    this.version = version;
  }

  /**
   * Like the first constructor, but stores a collect type and a time instead of a person type,
   * which stays 0.
   */
  public ImageInfo(int id, String collect_type, String comefrom, String image, String desc, String keyword, String version, String time)
  {
    this._id = id;
    this.collect_type = collect_type;
    this.comefrom = comefrom;
    this.image = image;
    this.desc = desc;
    this.keyword = keyword;
    this.version = version;
    this.time = time;
  }

  /**
   * Only the group type is set; the id and person type stay 0 and every other string stays null.
   */
  public ImageInfo(String g_type)
  {
    this.g_type = g_type;
  }

  public String getCollect_type()
  {
    return this.collect_type;
  }

  public String getComefrom()
  {
    return this.comefrom;
  }

  public String getDesc()
  {
    return this.desc;
  }

  public String getG_type()
  {
    return this.g_type;
  }

  public String getImage()
  {
    return this.image;
  }

  public String getKeyword()
  {
    return this.keyword;
  }

  public int getPerson_type()
  {
    return this.person_type;
  }

  public String getTime()
  {
    return this.time;
  }

  public String getVersion()
  {
    return this.version;
  }

  public int get_id()
  {
    return this._id;
  }

  public void setCollect_type(String collect_type)
  {
    this.collect_type = collect_type;
  }

  public void setComefrom(String comefrom)
  {
    this.comefrom = comefrom;
  }

  public void setDesc(String desc)
  {
    this.desc = desc;
  }

  public void setG_type(String g_type)
  {
    this.g_type = g_type;
  }

  public void setImage(String image)
  {
    this.image = image;
  }

  public void setKeyword(String keyword)
  {
    this.keyword = keyword;
  }

  public void setPerson_type(int person_type)
  {
    this.person_type = person_type;
  }

  public void setTime(String time)
  {
    this.time = time;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  public void set_id(int id)
  {
    this._id = id;
  }
}
