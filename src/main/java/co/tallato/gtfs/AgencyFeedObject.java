/*
 * Collects one feed's metadata and download state. The caller fills mFeedInfo with feed_info
 * column values; init then copies them into the name, URL, language, date and version fields and
 * parses the version into a double. Current and available versions sit side by side as doubles,
 * while the download id, file descriptor and database file are kept alongside through plain
 * accessors.
 */
package co.tallato.gtfs;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.HashMap;

/**
 * Holds the feed info, versions and database file details of an agency's feed.
 */
public class AgencyFeedObject {

  private String mUrl, mName, mLanguage, mStartDate, mEndDate, mStringVersion;
  /**
   * These are instance constants naming the feed_info columns that init reads from mFeedInfo.
   */
  public final String NAME_KEY = "feed_publisher_name";
  public final String URL_KEY = "feed_publisher_url";
  public final String LANGUAGE_KEY = "feed_lang";
  public final String START_KEY = "feed_start_date";
  public final String END_KEY = "feed_end_date";
  public final String VERSION_KEY = "feed_version";
  /**
   * Public and filled directly by callers; it must hold the keys before init runs, because init
   * reads it only once.
   */
  public HashMap<String, String> mFeedInfo = new HashMap<>();
  public HashMap<File, String> mDatabaseFileMap = new HashMap<>();
  /**
   * Both versions start at 0.0, so a feed without a version string compares as version zero.
   */
  private Double mDoubleCurrentVersion = 0.0;
  private Double mDoubleAvailableVersion = 0.0;
  private String agencyId;
  private File dbFile;

  public AgencyFeedObject() {
  }

  public AgencyFeedObject(String name, String url, String language, String startDate,
                          String endDate, String version) {
    this.mName = name;
    this.mUrl = url;
    this.mLanguage = language;
    this.mStartDate = startDate;
    this.mEndDate = endDate;
    this.mStringVersion = version;
  }


  private Long downloadId;
  private ParcelFileDescriptor file;

  public Long getDownloadId() {
    return downloadId;
  }

  public void setDownloadId(Long downloadId) {
    this.downloadId = downloadId;
  }

  public ParcelFileDescriptor getFile() {
    return file;
  }

  public void setFile(ParcelFileDescriptor file) {
    this.file = file;
  }

  /**
   * Keys missing from mFeedInfo set their field to null. The version string is parsed as a double,
   * so "3" becomes 3.0. A non-numeric value throws NumberFormatException, and a null one leaves
   * the available version unchanged.
   */
  public void init() {
    this.mName = mFeedInfo.get(NAME_KEY);
    this.mUrl = mFeedInfo.get(URL_KEY);
    this.mLanguage = mFeedInfo.get(LANGUAGE_KEY);
    this.mStartDate = mFeedInfo.get(START_KEY);
    this.mEndDate = mFeedInfo.get(END_KEY);
    this.mStringVersion = mFeedInfo.get(VERSION_KEY);
    if (this.mStringVersion != null)
      this.mDoubleAvailableVersion = Double.parseDouble(this.mStringVersion);
  }

  public String getmUrl() {
    return this.mUrl;
  }

  public void setmUrl(String mUrl) {
    this.mUrl = mUrl;
  }

  public String getmName() {
    return this.mName;
  }

  public void setmName(String mName) {
    this.mName = mName;
  }

  public Double getmDoubleCurrentVersion() {
    return this.mDoubleCurrentVersion;
  }

  /**
   * Takes a primitive, so a value is always stored; the getter returns it boxed.
   */
  public void setmDoubleCurrentVersion(double mDoubleCurrentVersion) {
    this.mDoubleCurrentVersion = mDoubleCurrentVersion;
  }

  public void getDB() {
    String zipUrl = mUrl+"/sqlite.zip";
  }

  public Double getmDoubleAvailableVersion() {
    return this.mDoubleAvailableVersion;
  }

  public void setmDoubleAvailableVersion(Double mDoubleAvailableVersion) {
    this.mDoubleAvailableVersion = mDoubleAvailableVersion;
  }

  public File getDbFile() {
    return dbFile;
  }

  public void setDbFile(File dbFile) {
    this.dbFile = dbFile;
  }

  /**
   * Returns the live map, not a copy, so changes the caller makes apply here.
   */
  public HashMap<File, String> getmDatabaseFileMap() {
    return this.mDatabaseFileMap;
  }

  public void setmDatabaseFileMap(HashMap<File, String> mDatabaseFileMap) {
    this.mDatabaseFileMap = mDatabaseFileMap;
  }

  public String getAgencyId() {
    return agencyId;
  }

  public void setAgencyId(String agencyId) {
    this.agencyId = agencyId;
  }

}
