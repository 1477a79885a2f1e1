package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Dictionary` table, in the order of its CREATE statement.
 */
public final class Dictionary_Table {

  public static final LongProperty b = new LongProperty(Dictionary.class, "id");
  public static final Property<String> c = new Property<String>(Dictionary.class, "guid");
  public static final Property<String> d = new Property<String>(Dictionary.class, "idString");
  public static final Property<String> e = new Property<String>(Dictionary.class, "title");
  public static final Property<String> f = new Property<String>(Dictionary.class, "name");
  public static final Property<String> g = new Property<String>(Dictionary.class, "summary");
  public static final Property<String> h = new Property<String>(Dictionary.class, "description");
  public static final Property<String> i = new Property<String>(Dictionary.class, "company");
  public static final Property<String> j = new Property<String>(Dictionary.class, "officialComment");
  public static final Property<String> k = new Property<String>(Dictionary.class, "textContent");
  public static final Property<Integer> l = new Property<Integer>(Dictionary.class, "rs");
  public static final Property<Float> m = new Property<Float>(Dictionary.class, "rating");
  public static final Property<String> n = new Property<String>(Dictionary.class, "ownerId");
  public static final Property<String> o = new Property<String>(Dictionary.class, "distributeChannel");
  public static final Property<String> p = new Property<String>(Dictionary.class, "authorString");
  public static final Property<String> q = new Property<String>(Dictionary.class, "categoryString");
  public static final Property<String> r = new Property<String>(Dictionary.class, "storageString");
  public static final Property<String> s = new Property<String>(Dictionary.class, "coversString");
  public static final Property<Long> t = new Property<Long>(Dictionary.class, "consumer");
  public static final Property<Long> u = new Property<Long>(Dictionary.class, "viewCount");
  public static final Property<Long> v = new Property<Long>(Dictionary.class, "downloadCount");
  public static final Property<Long> w = new Property<Long>(Dictionary.class, "commentsCount");
  public static final Property<String> x = new Property<String>(Dictionary.class, "md5");
  public static final Property<String> y = new Property<String>(Dictionary.class, "sourceLanguage");
  public static final Property<String> z = new Property<String>(Dictionary.class, "targetLanguage");
  public static final Property<Date> A = new Property<Date>(Dictionary.class, "createdAt");
  public static final Property<Date> B = new Property<Date>(Dictionary.class, "updatedAt");

  public static final IProperty[] a() {
    return new IProperty[]{b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B};
  }

  /**
   * Returns the column of that name, quoted with backticks or not.
   */
  public static BaseProperty a(String columnName) {
    switch (columnName.replace("`", "")) {
      case "id":
        return b;
      case "guid":
        return c;
      case "idString":
        return d;
      case "title":
        return e;
      case "name":
        return f;
      case "summary":
        return g;
      case "description":
        return h;
      case "company":
        return i;
      case "officialComment":
        return j;
      case "textContent":
        return k;
      case "rs":
        return l;
      case "rating":
        return m;
      case "ownerId":
        return n;
      case "distributeChannel":
        return o;
      case "authorString":
        return p;
      case "categoryString":
        return q;
      case "storageString":
        return r;
      case "coversString":
        return s;
      case "consumer":
        return t;
      case "viewCount":
        return u;
      case "downloadCount":
        return v;
      case "commentsCount":
        return w;
      case "md5":
        return x;
      case "sourceLanguage":
        return y;
      case "targetLanguage":
        return z;
      case "createdAt":
        return A;
      case "updatedAt":
        return B;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
