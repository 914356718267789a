// Stand-in for FML 1.7.10's SidedProxy (stubs/): the field that Loader fills with the class for its side.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {
    /**
     * No defaults here, whereas FML gives both clientSide and serverSide an empty default.
     */
    String clientSide();

    String serverSide();
}
