// Stand-in for the image-loading library's request options; the stand-in applies none.
package bs;

public class f_2 {
    public Object e() {
        return this;
    }

    public f_2 c() {
        return this;
    }
}
