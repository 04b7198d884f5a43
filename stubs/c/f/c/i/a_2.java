// Stands in for Firebase cloud storage: files live on the file store that the playgo.files.url property names.
package c.f.c.i;

public class a_2 {
    public static a_2 b() {
        return new a_2();
    }

    public d_2 d() {
        return new d_2("");
    }
}
