package app.pointer;

import o.m0_2;

public final class ToggleSemanticsLambda implements f4.c_2 {
    public final int mode;
    public final String text;
   /**
    * The constructor takes the text first and the mode second.
    */
   public ToggleSemanticsLambda(String label, int images) {
        super();
        this.mode = images;
        this.text = label;
    }

    @Override
    public final Object i(Object receiver) {
        s3.m_2 unit = s3.m_2.a;

        final String text = this.text;
        final x1.v_2 scope = (x1.v_2) receiver;
        switch (mode) {
            case 0: {
                g4.j_2.e(scope, "$this$semantics");
                m4.c_2[] delegates = x1.t_2.a;
                // Mode 0 stores the text wrapped by m0_2.P under x1.r_2.a. Any other mode stores
                // the raw string under x1.r_2.b.
                scope.a(x1.r_2.a, m0_2.P(text));
                break;
            }
            default: {

                g4.j_2.e(
                        scope,
                        "$this$semantics"
                );
                m4.c_2[] delegates = x1.t_2.a;
                x1.u_2 key = x1.r_2.b;
                m4.c_2 property = x1.t_2.a[0];
                scope.a(key, text);
            }

        }
        return unit;
    }
}
