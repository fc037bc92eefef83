/*
 * Serializable holder for one app product: name, version, download URL, icon, briefing, download
 * id, package name and version code, all as strings. WorkDao builds instances with the no-argument
 * constructor and setters when reading rows, and reads them back through the getters when
 * inserting.
 */
package com.zy.designmanual.domain;

import java.io.Serializable;

public class ProductInfo
  implements Serializable
{
  private String apkurl;
  private String briefing;
  private String downloadId;
  private String icon;
  private String name;
  private String packageName;
  private String version;
  private String versionCode;

  /**
   * Leaves every field null for filling through setters.
   */
  public ProductInfo()
  {
  }

  /**
   * Sets only icon, name and apkurl; every other field stays null.
   */
  public ProductInfo(String icon, String name, String apkurl)
  {
    this.icon = icon;
    this.name = name;
    this.apkurl = apkurl;
  }

  /**
   * The third argument is not stored and packageName stays null; every other argument goes to its
   * matching field.
   */
  public ProductInfo(String name, String version, String ignored, String apkurl, String icon, String briefing, String downloadId, String versionCode)
  {
    this.name = name;
    this.version = version;
    this.apkurl = apkurl;
    this.icon = icon;
    this.briefing = briefing;
    this.downloadId = downloadId;
    this.versionCode = versionCode;
  }

  public String getApkurl()
  {
    return this.apkurl;
  }

  public String getBriefing()
  {
    return this.briefing;
  }

  public String getDownloadId()
  {
    return this.downloadId;
  }

  public String getIcon()
  {
    return this.icon;
  }

  public String getName()
  {
    return this.name;
  }

  public String getPackageName()
  {
    return this.packageName;
  }

  public String getVersion()
  {
    return this.version;
  }

  public String getVersionCode()
  {
    return this.versionCode;
  }

  public void setApkurl(String apkurl)
  {
    this.apkurl = apkurl;
  }

  public void setBriefing(String briefing)
  {
    this.briefing = briefing;
  }

  public void setDownloadId(String downloadId)
  {
    this.downloadId = downloadId;
  }

  public void setIcon(String icon)
  {
    this.icon = icon;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setPackageName(String packageName)
  {
    this.packageName = packageName;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  public void setVersionCode(String versionCode)
  {
    this.versionCode = versionCode;
  }

  @Override
  public String toString()
  {
    // Lists only name, version, apkurl, icon and briefing; downloadId, packageName and versionCode
    // are left out.
    return "ProductInfo [name=" + this.name + ", version=" + this.version + ", apkurl=" + this.apkurl + ", icon=" + this.icon
        + ", briefing=" + this.briefing + "]";
  }
}
