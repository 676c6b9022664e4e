/*
 * Routes each call on one of Screen1's ModuleMethods to the matching Screen1 method, chosen by the
 * method's selector number. applyN gets the ModuleMethod and its arguments as an array, and passes
 * them on in order with casts where the target needs a type. Cases that call instance methods go
 * through $main, while the property setters and value procedures are called as Screen1's static
 * methods. Calls that return nothing give Values.empty, and boolean results are boxed. A selector
 * with no case throws IllegalArgumentException.
 */
package valvadex.ai_nowkeekee.PhotoRemarkerLite;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Screen1's module body: runs the method that each of Screen1's ModuleMethods selects, on $main
 * or on Screen1's static methods, with the call's arguments in order.
 */
public class Screen1$frame extends ModuleMethod.Body {
  /**
   * The Screen1 instance that the instance-method cases run on. It must be set before applyN
   * reaches any of those cases, or that case throws NullPointerException. The static cases (15, 17
   * to 21, 23, 24, 26 to 29, 31, 32, 34, 35, 37, 38, 40 and 41) do not read it.
   */
  public Screen1 $main;

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (method.selector) {
      case 1:
        $main.androidLogForm(args[0]);
        return Values.empty;
      case 2:
        $main.addToFormEnvironment((Symbol) args[0], args[1]);
        return Values.empty;
      case 3:
        // Exactly one argument picks the one-argument lookup. Any other count also passes args[1],
        // so an empty array throws ArrayIndexOutOfBoundsException here.
        return args.length == 1 ? $main.lookupInFormEnvironment((Symbol) args[0]) : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
      case 5:
        return $main.isBoundInFormEnvironment((Symbol) args[0]) ? Boolean.TRUE : Boolean.FALSE;
      case 6:
        $main.addToGlobalVarEnvironment((Symbol) args[0], args[1]);
        return Values.empty;
      case 7:
        $main.addToEvents(args[0], args[1]);
        return Values.empty;
      case 8:
        $main.addToComponents(args[0], args[1], args[2], args[3]);
        return Values.empty;
      case 9:
        $main.addToGlobalVars(args[0], args[1]);
        return Values.empty;
      case 10:
        $main.addToFormDoAfterCreation(args[0]);
        return Values.empty;
      case 11:
        $main.sendError(args[0]);
        return Values.empty;
      case 12:
        $main.processException(args[0]);
        return Values.empty;
      case 13:
        // Each cast must match: a Component, two Strings and an Object[] holding the event's own
        // arguments. A wrong type throws ClassCastException before dispatchEvent runs.
        return $main.dispatchEvent((Component) args[0], (String) args[1], (String) args[2], (Object[]) args[3]) ? Boolean.TRUE : Boolean.FALSE;
      case 14:
        return $main.lookupHandler(args[0], args[1]);
      case 15:
        return Screen1.nullValue();
      case 16:
        $main.$define();
        return Values.empty;
      case 17:
        return Screen1.dotSizeDefault();
      case 18:
        return Screen1.textColourFromPen();
      case 19:
        return Screen1.textColourFromPen2();
      case 20:
        return Screen1.textColourProcedure();
      case 21:
        return Screen1.setScreenProperties();
      case 22:
        return $main.Screen1$Initialize();
      case 23:
        return Screen1.setCanvasProperties();
      case 24:
        return Screen1.setCanvasProperties2();
      case 25:
        // All seven drag arguments are passed through without casts, in the order they arrive. An
        // array shorter than seven throws.
        return $main.Canvas1$Dragged(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
      case 26:
        return Screen1.setTextBoxProperties();
      case 27:
        return Screen1.setTextBoxProperties2();
      case 28:
        return Screen1.setSpinnerProperties();
      case 29:
        return Screen1.setSpinnerProperties2();
      case 30:
        return $main.Spinner1$AfterSelecting(args[0]);
      case 31:
        return Screen1.setMessageProperties();
      case 32:
        return Screen1.setMessageProperties2();
      case 33:
        return $main.Message$Click();
      case 34:
        return Screen1.setSendProperties();
      case 35:
        return Screen1.setSendProperties2();
      case 36:
        return $main.Send$Click();
      case 37:
        return Screen1.setButtonProperties();
      case 38:
        return Screen1.setButtonProperties2();
      case 39:
        return $main.Button1$Click();
      case 40:
        return Screen1.setLabelProperties();
      case 41:
        return Screen1.setLabelProperties2();
      case 42:
        return $main.Camera1$AfterPicture(args[0]);
      case 43:
        return $main.AccelerometerSensor1$Shaking();
      case 44:
        return $main.SpeechRecognizer1$AfterGettingText(args[0]);
      default:
        // The message carries the selector so that the unmatched number shows in the stack trace.
        throw new IllegalArgumentException("no method under selector " + method.selector);
    }
  }
}
