package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

/**
 * The columns of the `Product` table, in the order of its CREATE statement.
 */
public final class Product_Table {

  public static final LongProperty b = new LongProperty(Product.class, "id");
  public static final Property<String> c = new Property<String>(Product.class, "guid");
  public static final Property<String> d = new Property<String>(Product.class, "idString");
  public static final Property<String> e = new Property<String>(Product.class, "title");
  public static final Property<String> f = new Property<String>(Product.class, "name");
  public static final Property<String> g = new Property<String>(Product.class, "summary");
  public static final Property<String> h = new Property<String>(Product.class, "description");
  public static final Property<String> i = new Property<String>(Product.class, "company");
  public static final Property<String> j = new Property<String>(Product.class, "officialComment");
  public static final Property<String> k = new Property<String>(Product.class, "textContent");
  public static final Property<Integer> l = new Property<Integer>(Product.class, "rs");
  public static final Property<Float> m = new Property<Float>(Product.class, "rating");
  public static final Property<String> n = new Property<String>(Product.class, "ownerId");
  public static final Property<String> o = new Property<String>(Product.class, "distributeChannel");
  public static final Property<String> p = new Property<String>(Product.class, "authorString");
  public static final Property<String> q = new Property<String>(Product.class, "categoryString");
  public static final Property<String> r = new Property<String>(Product.class, "storageString");
  public static final Property<String> s = new Property<String>(Product.class, "coversString");
  public static final Property<Long> t = new Property<Long>(Product.class, "consumer");
  public static final Property<Long> u = new Property<Long>(Product.class, "viewCount");
  public static final Property<Long> v = new Property<Long>(Product.class, "downloadCount");
  public static final Property<Long> w = new Property<Long>(Product.class, "commentsCount");
  public static final Property<Date> x = new Property<Date>(Product.class, "createdAt");
  public static final Property<Date> y = new Property<Date>(Product.class, "updatedAt");

  public static final IProperty[] a() {
    return new IProperty[]{b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y};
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
      case "createdAt":
        return x;
      case "updatedAt":
        return y;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
