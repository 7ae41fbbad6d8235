/*
 * Drives the app from the command line: each name in the calls property is resolved by reflection
 * and invoked statically with at most one argument, then the looper and any opened screens are run
 * before the result is printed.
 */
package solmetix.francis;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric hosts the app as Android would, launches FQActivity, then makes the
 * game's calls given as -Dcalls=Name[=arg],... on FQPlatform or FQActivity, printing each result
 * and what the game heard. Run: mvn test -Dtest=AppStart -Dcalls=GetSystemLanguage,ShowVideo
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        FQActivity activity = Host.start();
        System.out.println("started " + activity.getPackageName());
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) continue;
            // Splits at the first '=' only, so "ShowAppInMarket=com.example.other" gives a name
            // and one argument, and the argument may itself contain '='.
            String[] nameAndArg = call.split("=", 2);
            Method method = find(nameAndArg[0], nameAndArg.length - 1);
            Object[] args = new Object[method.getParameterCount()];
            if (args.length == 1) {
                Class<?> type = method.getParameterTypes()[0];
                // int and boolean parameters are parsed from the text, and any other parameter
                // type gets the raw string.
                args[0] = type == int.class ? Integer.valueOf(nameAndArg[1])
                        : type == boolean.class ? Boolean.valueOf(nameAndArg[1]) : nameAndArg[1];
            }
            ShadowFQNotifyToGame.heard.clear();
            Object result = method.invoke(null, args);
            Host.idle();
            Host.handBackScreens(activity);
            System.out.println(call + " -> " + (method.getReturnType() == void.class ? "done" : result)
                    + ", game heard " + ShadowFQNotifyToGame.heard);
        }
    }

    private static Method find(String name, int argCount) throws NoSuchMethodException {
        // FQPlatform is searched first, so it wins when both classes have a public method with the
        // same name and argument count.
        for (Class<?> owner : new Class<?>[] {FQPlatform.class, FQActivity.class}) {
            for (Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == argCount) {
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
