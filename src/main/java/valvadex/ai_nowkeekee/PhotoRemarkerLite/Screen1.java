/*
 * Defines one App Inventor screen where the camera picture becomes the canvas background, finger
 * drags draw lines in the pen colour picked from a spinner, speech or typing fills a text box, and
 * Send stamps that text onto the canvas, saves it and hands the saved file to sharing; shaking
 * clears the drawing. The constructor builds a ModuleMethod for every handler and thunk, and
 * $define then calls run(CallContext). When the REPL flag is set, run applies properties and
 * registers components at once; otherwise it queues them in four cons lists. $define drains those
 * lists in a fixed order: event registration, global variables, deferred screen properties,
 * component construction, property thunks, and finally Initialize calls. At run time dispatchEvent
 * maps a firing component to a handler bound under a name like Canvas1$Dragged, and handlers share
 * state only through component properties such as TextBox1's TextColor.
 */
package valvadex.ai_nowkeekee.PhotoRemarkerLite;

import android.graphics.Color;

import com.google.appinventor.components.runtime.AccelerometerSensor;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Camera;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ReplApplication;
import com.google.appinventor.components.runtime.Sharing;
import com.google.appinventor.components.runtime.SpeechRecognizer;
import com.google.appinventor.components.runtime.Spinner;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import gnu.mapping.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Form subclass that is also the screen's Runnable module body; one instance holds the component
 * fields, the two Kawa environments and the pending-creation lists, and run() executes the
 * registration script in run(CallContext).
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Cleared by run(CallContext) and set to this by $define right after run returns, so code
   * running inside run sees null here.
   */
  public static Screen1 Screen1;
  /**
   * Zero-argument ModuleMethods bound to Screen1$frame by index. The constructor assigns all of
   * these statics, so they are null until a Screen1 has been built, and each new instance replaces
   * them. For the component and colour thunks, the name ending in 2 is the one queued on the
   * compiled path and the other goes to the REPL call in run(CallContext).
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod textBox1Init2 = null;
  static ModuleMethod spinner1Init = null;
  static ModuleMethod spinner1Init2 = null;
  static ModuleMethod messageInit = null;
  static ModuleMethod messageInit2 = null;
  static ModuleMethod sendInit = null;
  static ModuleMethod sendInit2 = null;
  static ModuleMethod button1Init = null;
  static ModuleMethod button1Init2 = null;
  static ModuleMethod label1Init = null;
  static ModuleMethod dotSizeThunk = null;
  static ModuleMethod label1Init2 = null;
  static ModuleMethod textColourThunk = null;
  static ModuleMethod textColourThunk2 = null;
  static ModuleMethod textColourProcedureThunk = null;
  static ModuleMethod screenThunk = null;
  static ModuleMethod canvas1Init = null;
  static ModuleMethod canvas1Init2 = null;
  static ModuleMethod textBox1Init = null;
  /**
   * Scheme symbols naming runtime procedures, components, properties, methods, events and the
   * globals g$dotSize and p$textcolour; the environments look them up by identity, which is why
   * each is resolved through readResolve in the static block.
   */
  static final SimpleSymbol ANY_TYPE;
  static final SimpleSymbol LOOKUP_HANDLER;
  static final SimpleSymbol DISPATCH_EVENT;
  static final SimpleSymbol SEND_ERROR;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol ADD_TO_COMPONENTS;
  static final SimpleSymbol ADD_TO_EVENTS;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol ANDROID_LOG_FORM;
  /**
   * Fully qualified component class names; Invoke.make in $define instantiates the class named
   * here, so each must name a real runtime component class. Each _REPL twin holds the same text
   * and is the one handed to addComponentWithinRepl.
   */
  static final FString TINY_DB_CLASS_NAME;
  static final SimpleSymbol TINY_DB1;
  static final FString TINY_DB_CLASS_NAME_REPL;
  static final SimpleSymbol AFTER_GETTING_TEXT;
  static final SimpleSymbol SPEECH_RECOGNIZER1_AFTER_GETTING_TEXT;
  static final SimpleSymbol RESULT;
  static final FString SPEECH_RECOGNIZER_CLASS_NAME;
  static final FString SPEECH_RECOGNIZER_CLASS_NAME_REPL;
  static final FString SHARING_CLASS_NAME;
  static final FString SHARING_CLASS_NAME_REPL;
  static final SimpleSymbol SHAKING;
  static final SimpleSymbol ACCELEROMETER_SENSOR1_SHAKING;
  static final SimpleSymbol CLEAR;
  static final FString ACCELEROMETER_SENSOR_CLASS_NAME;
  static final SimpleSymbol ACCELEROMETER_SENSOR1;
  static final FString ACCELEROMETER_SENSOR_CLASS_NAME_REPL;
  static final SimpleSymbol AFTER_PICTURE;
  static final SimpleSymbol CAMERA1_AFTER_PICTURE;
  static final FString CAMERA_CLASS_NAME;
  static final FString CAMERA_CLASS_NAME_REPL;
  static final FString LABEL_CLASS_NAME;
  /**
   * Built from two words with a zero high word, so its value is positive rather than the negative
   * int Color.DKGRAY holds; COLOR_LIGHT_GRAY is made the same way, whereas COLOR_BLACK and the pen
   * colours use IntNum.make(int) and stay negative.
   */
  static final IntNum COLOR_DARK_GRAY;
  static final IntNum INT_2;
  static final SimpleSymbol TEXT_ALIGNMENT;
  static final SimpleSymbol FONT_BOLD;
  static final SimpleSymbol LABEL1;
  static final FString LABEL_CLASS_NAME_REPL;
  static final SimpleSymbol BUTTON1_CLICK;
  static final FString BUTTON1_CLASS_NAME;
  static final SimpleSymbol BUTTON1;
  static final FString BUTTON1_CLASS_NAME_REPL;
  static final FString HORIZONTAL_ARRANGEMENT3_CLASS_NAME;
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT3;
  static final FString HORIZONTAL_ARRANGEMENT3_CLASS_NAME_REPL;
  static final SimpleSymbol SEND_CLICK;
  static final SimpleSymbol TEXT_TYPE;
  /**
   * Argument-type lists passed beside call arguments so the runtime can coerce each value;
   * ShareFile and SaveAs each take a single text argument.
   */
  static final PairWithPosition SHARE_FILE_ARG_TYPES;
  static final PairWithPosition SAVE_AS_ARG_TYPES;
  static final SimpleSymbol SAVE_AS;
  static final SimpleSymbol SHARE_FILE;
  static final SimpleSymbol SHARING1;
  static final SimpleSymbol NUMBER_TYPE;
  /**
   * Types for DrawText: the text, then x and y as numbers, matching the list3 built in Send$Click.
   */
  static final PairWithPosition DRAW_TEXT_ARG_TYPES;
  static final IntNum INT_30;
  static final SimpleSymbol DRAW_TEXT;
  static final IntNum INT_20;
  static final FString SEND_CLASS_NAME;
  static final SimpleSymbol SEND;
  static final FString SEND_CLASS_NAME_REPL;
  static final SimpleSymbol CLICK;
  static final SimpleSymbol MESSAGE_CLICK;
  static final SimpleSymbol GET_TEXT;
  static final SimpleSymbol SPEECH_RECOGNIZER1;
  static final FString MESSAGE_CLASS_NAME;
  static final IntNum INT_35;
  static final SimpleSymbol TEXT;
  static final IntNum INT_12;
  static final SimpleSymbol MESSAGE;
  static final FString MESSAGE_CLASS_NAME_REPL;
  static final SimpleSymbol AFTER_SELECTING;
  static final SimpleSymbol SPINNER1_AFTER_SELECTING;
  static final FString SPINNER_CLASS_NAME;
  static final IntNum INT_140;
  static final SimpleSymbol ELEMENTS_FROM_STRING;
  static final FString SPINNER_CLASS_NAME_REPL;
  static final FString HORIZONTAL_ARRANGEMENT2_CLASS_NAME;
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT2;
  static final FString HORIZONTAL_ARRANGEMENT2_CLASS_NAME_REPL;
  static final FString TEXT_BOX_CLASS_NAME;
  static final SimpleSymbol BOOLEAN_TYPE;
  static final SimpleSymbol MULTI_LINE;
  static final SimpleSymbol HINT;
  static final IntNum INT_14;
  static final SimpleSymbol FONT_SIZE;
  static final FString TEXT_BOX_CLASS_NAME_REPL;
  static final SimpleSymbol DRAGGED;
  static final SimpleSymbol CANVAS1_DRAGGED;
  /**
   * Four numbers for DrawLine's two endpoints, matching the list4 of previous and current
   * coordinates built in Canvas1$Dragged.
   */
  static final PairWithPosition DRAW_LINE_ARG_TYPES;
  static final SimpleSymbol DRAW_LINE;
  static final SimpleSymbol PAINT_COLOR;
  static final FString CANVAS_CLASS_NAME;
  static final IntNum INT_390;
  static final SimpleSymbol HEIGHT;
  /**
   * -2 is App Inventor's size code for filling the parent; it is used for the widths of Canvas1,
   * TextBox1 and Label1.
   */
  static final IntNum FILL_PARENT;
  static final SimpleSymbol WIDTH;
  static final SimpleSymbol BACKGROUND_IMAGE;
  static final SimpleSymbol CANVAS1;
  static final FString CANVAS_CLASS_NAME_REPL;
  static final SimpleSymbol INITIALIZE;
  static final SimpleSymbol SCREEN1_INITIALIZE;
  static final SimpleSymbol TAKE_PICTURE;
  static final SimpleSymbol CAMERA1;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol ICON;
  static final IntNum COLOR_LIGHT_GRAY;
  static final SimpleSymbol BACKGROUND_COLOR;
  static final IntNum INT_3;
  static final SimpleSymbol ALIGN_HORIZONTAL;
  /**
   * Two-element lists of the any type for the yail-equal? comparisons. The unsuffixed set is used
   * by textColourFromPen and the set ending in 2 by textColourFromPen2; both sets hold the same
   * types.
   */
  static final PairWithPosition GREEN_COMPARE_TYPES2;
  static final PairWithPosition BLUE_COMPARE_TYPES2;
  static final PairWithPosition RED_COMPARE_TYPES2;
  static final PairWithPosition PINK_COMPARE_TYPES2;
  static final IntNum COLOR_BLACK;
  static final IntNum COLOR_GREEN;
  static final PairWithPosition GREEN_COMPARE_TYPES;
  static final IntNum COLOR_CYAN;
  static final PairWithPosition BLUE_COMPARE_TYPES;
  static final IntNum COLOR_RED;
  static final PairWithPosition RED_COMPARE_TYPES;
  static final IntNum COLOR_MAGENTA;
  static final PairWithPosition PINK_COMPARE_TYPES;
  static final SimpleSymbol SELECTION;
  static final SimpleSymbol SPINNER1;
  static final SimpleSymbol TEXT_COLOR;
  static final SimpleSymbol TEXT_BOX1;
  static final SimpleSymbol TEXT_COLOUR_PROC;
  static final IntNum INT_10;
  static final SimpleSymbol DOT_SIZE_VAR;
  /**
   * Name under which $define binds the global null value, the same value handlers pass as the
   * default when looking up a global.
   */
  static final SimpleSymbol THE_NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol SCREEN1;
  /**
   * Debug flag for the form, set to FALSE at the start of run(CallContext).
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields are public because $define fills them reflectively with SlotSet, using each
   * component's symbol as the field name, so a field must be named exactly like its component;
   * run(CallContext) sets each to null before registering it.
   */
  public AccelerometerSensor AccelerometerSensor1;
  public Button Button1;
  public Camera Camera1;
  public Canvas Canvas1;
  public HorizontalArrangement HorizontalArrangement2;
  public HorizontalArrangement HorizontalArrangement3;
  public Label Label1;
  public Button Message;
  public Button Send;
  public Sharing Sharing1;
  public SpeechRecognizer SpeechRecognizer1;
  public Spinner Spinner1;
  public TextBox TextBox1;
  public TinyDB TinyDB1;
  /**
   * Descriptors (container, class name, component name, init thunk or FALSE) queued by
   * addToComponents, newest first.
   */
  public LList components$Mnto$Mncreate;
  /**
   * (component . event) pairs queued by addToEvents, newest first.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Promises of deferred screen-property updates, forced by $define once the globals are bound.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps handler names, component names and Screen1 itself to their objects; dispatchEvent and
   * lookupHandler read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Named Screen1-global-vars; on the compiled path it receives the evaluated global variables
   * such as g$dotSize and p$textcolour.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * (name thunk) lists queued by addToGlobalVars; $define calls each thunk once and binds the
   * result.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects for the form's own helpers and event handlers, all built in the constructor;
   * run(CallContext) binds the handler ones in the form environment, so the constructor must
   * finish before $define calls run.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod Canvas1$Dragged;
  public final ModuleMethod Spinner1$AfterSelecting;
  public final ModuleMethod Message$Click;
  public final ModuleMethod Send$Click;
  public final ModuleMethod Button1$Click;
  public final ModuleMethod Camera1$AfterPicture;
  public final ModuleMethod AccelerometerSensor1$Shaking;
  public final ModuleMethod SpeechRecognizer1$AfterGettingText;

  static {
    try {
      // readResolve swaps each freshly made symbol for the interned instance of the same name, so
      // these constants are identical to symbols made elsewhere and identity lookups in the
      // environments succeed.
      ANY_TYPE = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      TINY_DB_CLASS_NAME = new FString("com.google.appinventor.components.runtime.TinyDB");
      TINY_DB1 = (SimpleSymbol) new SimpleSymbol("TinyDB1").readResolve();
      TINY_DB_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.TinyDB");
      AFTER_GETTING_TEXT = (SimpleSymbol) new SimpleSymbol("AfterGettingText").readResolve();
      SPEECH_RECOGNIZER1_AFTER_GETTING_TEXT = (SimpleSymbol) new SimpleSymbol("SpeechRecognizer1$AfterGettingText").readResolve();
      RESULT = (SimpleSymbol) new SimpleSymbol("Result").readResolve();
      SPEECH_RECOGNIZER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.SpeechRecognizer");
      SPEECH_RECOGNIZER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.SpeechRecognizer");
      SHARING_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Sharing");
      SHARING_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Sharing");
      SHAKING = (SimpleSymbol) new SimpleSymbol("Shaking").readResolve();
      ACCELEROMETER_SENSOR1_SHAKING = (SimpleSymbol) new SimpleSymbol("AccelerometerSensor1$Shaking").readResolve();
      CLEAR = (SimpleSymbol) new SimpleSymbol("Clear").readResolve();
      ACCELEROMETER_SENSOR_CLASS_NAME = new FString("com.google.appinventor.components.runtime.AccelerometerSensor");
      ACCELEROMETER_SENSOR1 = (SimpleSymbol) new SimpleSymbol("AccelerometerSensor1").readResolve();
      ACCELEROMETER_SENSOR_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.AccelerometerSensor");
      AFTER_PICTURE = (SimpleSymbol) new SimpleSymbol("AfterPicture").readResolve();
      CAMERA1_AFTER_PICTURE = (SimpleSymbol) new SimpleSymbol("Camera1$AfterPicture").readResolve();
      CAMERA_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Camera");
      CAMERA_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Camera");
      LABEL_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Label");
      // Unsigned ARGB color held as two 32-bit words of an IntNum
      int[] darkGrayWords = new int[2];
      darkGrayWords[0] = Color.DKGRAY;
      COLOR_DARK_GRAY = IntNum.make(darkGrayWords);
      INT_2 = IntNum.make(2);
      TEXT_ALIGNMENT = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
      FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      LABEL_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Label");
      BUTTON1_CLICK = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      BUTTON1_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      BUTTON1_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Button");
      HORIZONTAL_ARRANGEMENT3_CLASS_NAME = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      HORIZONTAL_ARRANGEMENT3 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement3").readResolve();
      HORIZONTAL_ARRANGEMENT3_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      SEND_CLICK = (SimpleSymbol) new SimpleSymbol("Send$Click").readResolve();
      TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      SHARE_FILE_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          364896);
      SAVE_AS_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          364886);
      SAVE_AS = (SimpleSymbol) new SimpleSymbol("SaveAs").readResolve();
      SHARE_FILE = (SimpleSymbol) new SimpleSymbol("ShareFile").readResolve();
      SHARING1 = (SimpleSymbol) new SimpleSymbol("Sharing1").readResolve();
      NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      DRAW_TEXT_ARG_TYPES = PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(NUMBER_TYPE,
          PairWithPosition.make(NUMBER_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          364721),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          364714),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          364708);
      INT_30 = IntNum.make(30);
      DRAW_TEXT = (SimpleSymbol) new SimpleSymbol("DrawText").readResolve();
      INT_20 = IntNum.make(20);
      SEND_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Button");
      SEND = (SimpleSymbol) new SimpleSymbol("Send").readResolve();
      SEND_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Button");
      CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      MESSAGE_CLICK = (SimpleSymbol) new SimpleSymbol("Message$Click").readResolve();
      GET_TEXT = (SimpleSymbol) new SimpleSymbol("GetText").readResolve();
      SPEECH_RECOGNIZER1 = (SimpleSymbol) new SimpleSymbol("SpeechRecognizer1").readResolve();
      MESSAGE_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Button");
      INT_35 = IntNum.make(35);
      TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      INT_12 = IntNum.make(12);
      MESSAGE = (SimpleSymbol) new SimpleSymbol("Message").readResolve();
      MESSAGE_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Button");
      AFTER_SELECTING = (SimpleSymbol) new SimpleSymbol("AfterSelecting").readResolve();
      SPINNER1_AFTER_SELECTING = (SimpleSymbol) new SimpleSymbol("Spinner1$AfterSelecting").readResolve();
      SPINNER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Spinner");
      INT_140 = IntNum.make(140);
      ELEMENTS_FROM_STRING = (SimpleSymbol) new SimpleSymbol("ElementsFromString").readResolve();
      SPINNER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Spinner");
      HORIZONTAL_ARRANGEMENT2_CLASS_NAME = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      HORIZONTAL_ARRANGEMENT2 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
      HORIZONTAL_ARRANGEMENT2_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      TEXT_BOX_CLASS_NAME = new FString("com.google.appinventor.components.runtime.TextBox");
      BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      MULTI_LINE = (SimpleSymbol) new SimpleSymbol("MultiLine").readResolve();
      HINT = (SimpleSymbol) new SimpleSymbol("Hint").readResolve();
      INT_14 = IntNum.make(14);
      FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      TEXT_BOX_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.TextBox");
      DRAGGED = (SimpleSymbol) new SimpleSymbol("Dragged").readResolve();
      CANVAS1_DRAGGED = (SimpleSymbol) new SimpleSymbol("Canvas1$Dragged").readResolve();
      DRAW_LINE_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE,
          PairWithPosition.make(NUMBER_TYPE,
          PairWithPosition.make(NUMBER_TYPE,
          PairWithPosition.make(NUMBER_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          131355),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          131348),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          131341),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          131333);
      DRAW_LINE = (SimpleSymbol) new SimpleSymbol("DrawLine").readResolve();
      PAINT_COLOR = (SimpleSymbol) new SimpleSymbol("PaintColor").readResolve();
      CANVAS_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Canvas");
      INT_390 = IntNum.make(390);
      HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      FILL_PARENT = IntNum.make(-2);
      WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      BACKGROUND_IMAGE = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
      CANVAS1 = (SimpleSymbol) new SimpleSymbol("Canvas1").readResolve();
      CANVAS_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Canvas");
      INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SCREEN1_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      TAKE_PICTURE = (SimpleSymbol) new SimpleSymbol("TakePicture").readResolve();
      CAMERA1 = (SimpleSymbol) new SimpleSymbol("Camera1").readResolve();
      TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      ICON = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      int[] lightGrayWords = new int[2];
      lightGrayWords[0] = Color.LTGRAY;
      COLOR_LIGHT_GRAY = IntNum.make(lightGrayWords);
      BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      INT_3 = IntNum.make(3);
      ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      GREEN_COMPARE_TYPES2 = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37432),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37427);
      BLUE_COMPARE_TYPES2 = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37300),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37295);
      RED_COMPARE_TYPES2 = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37172),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37167);
      PINK_COMPARE_TYPES2 = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37045),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37040);
      // Opaque ARGB colours kept as negative ints and chosen by textColourFromPen; COLOR_CYAN is
      // what a Blue Pen selection maps to.
      COLOR_BLACK = IntNum.make(Color.BLACK);
      COLOR_GREEN = IntNum.make(Color.GREEN);
      GREEN_COMPARE_TYPES = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37432),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37427);
      COLOR_CYAN = IntNum.make(Color.CYAN);
      BLUE_COMPARE_TYPES = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37300),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37295);
      COLOR_RED = IntNum.make(Color.RED);
      RED_COMPARE_TYPES = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37172),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37167);
      COLOR_MAGENTA = IntNum.make(Color.MAGENTA);
      PINK_COMPARE_TYPES = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty,
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37045),
          "/tmp/1405744927206_0.13541371353637766-0/youngandroidproject/../src/valvadex/ai_sampleuser/PhotoRemarkerLite/Screen1.yail",
          37040);
      SELECTION = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
      SPINNER1 = (SimpleSymbol) new SimpleSymbol("Spinner1").readResolve();
      TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      TEXT_BOX1 = (SimpleSymbol) new SimpleSymbol("TextBox1").readResolve();
      TEXT_COLOUR_PROC = (SimpleSymbol) new SimpleSymbol("p$textcolour").readResolve();
      INT_10 = IntNum.make(10);
      DOT_SIZE_VAR = (SimpleSymbol) new SimpleSymbol("g$dotSize").readResolve();
      THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SCREEN1 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable thrown) {
      // rethrow passes any throwable from symbol or list construction out unchanged instead of
      // wrapping it.
      throw rethrow(thrown);
    }
  }

  // Registers global variables, components and event handlers, either directly in the REPL
  // or queued for creation in $define.
  public final void run(CallContext callContext) throws Throwable {
    // Receives the REPL results written by Values.writeValues; run() has swapped in VoidConsumer,
    // so those results are dropped when called from there.
    Consumer consumer = callContext.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SCREEN1).toString());
    this.global$Mnvar$Mnenvironment = Environment.make(mstrings.stringAppend(misc.symbol$To$String(SCREEN1), "-global-vars").toString());
    Screen1 = null;
    this.form$Mnname$Mnsymbol = SCREEN1;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Each block tests the REPL flag: when it is set, the property, variable or handler takes
    // effect immediately in the current form; otherwise it is queued for $define. Example: in the
    // REPL g$dotSize is bound to 10 at once, while on the compiled path dotSizeThunk is stored and
    // evaluated only later.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(DOT_SIZE_VAR, INT_10), consumer);
    } else {
      addToGlobalVars(DOT_SIZE_VAR, dotSizeThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the thunk object itself is bound as p$textcolour, while the compiled path
      // binds whatever textColourThunk2 returns when $define calls it; Spinner1$AfterSelecting
      // applies the bound value with no arguments.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(TEXT_COLOUR_PROC, textColourThunk), consumer);
    } else {
      addToGlobalVars(TEXT_COLOUR_PROC, textColourThunk2);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SCREEN1, ALIGN_HORIZONTAL, INT_3, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(SCREEN1, BACKGROUND_COLOR, COLOR_LIGHT_GRAY, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(SCREEN1, ICON, "prlite.gif", TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SCREEN1, TITLE, "Photo Remarker Lite", TEXT_TYPE), consumer);
    } else {
      // The four Screen1 properties are wrapped in a Promise over screenThunk and forced only
      // after the global variables exist.
      addToFormDoAfterCreation(new Promise(screenThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Handlers are bound under names like Screen1$Initialize, the same shape lookupHandler
      // builds with EventDispatcher.makeFullEventName.
      runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE, Screen1$Initialize);
    } else {
      addToFormEnvironment(SCREEN1_INITIALIZE, Screen1$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The REPL path registers with the current runtime form; on the compiled path addToEvents
      // defers registration to $define, where this form registers itself.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
    } else {
      addToEvents(SCREEN1, INITIALIZE);
    }
    // Fields are nulled before registration; $define later assigns the real component object.
    this.Canvas1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, CANVAS_CLASS_NAME_REPL, CANVAS1, canvas1Init), consumer);
    } else {
      // Screen1 as container; $define binds it in the form environment before any component is
      // constructed.
      addToComponents(SCREEN1, CANVAS_CLASS_NAME, CANVAS1, canvas1Init2);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(CANVAS1_DRAGGED, Canvas1$Dragged);
    } else {
      addToFormEnvironment(CANVAS1_DRAGGED, Canvas1$Dragged);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Canvas1", "Dragged");
    } else {
      addToEvents(CANVAS1, DRAGGED);
    }
    this.TextBox1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, TEXT_BOX_CLASS_NAME_REPL, TEXT_BOX1, textBox1Init), consumer);
    } else {
      addToComponents(SCREEN1, TEXT_BOX_CLASS_NAME, TEXT_BOX1, textBox1Init2);
    }
    this.HorizontalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, HORIZONTAL_ARRANGEMENT2_CLASS_NAME_REPL, HORIZONTAL_ARRANGEMENT2, Boolean.FALSE), consumer);
    } else {
      // FALSE as init thunk means no property thunk runs for this component.
      // HorizontalArrangement2 must be queued before Spinner1, Message and Send, because their
      // container is looked up by name when they are built.
      addToComponents(SCREEN1, HORIZONTAL_ARRANGEMENT2_CLASS_NAME, HORIZONTAL_ARRANGEMENT2, Boolean.FALSE);
    }
    this.Spinner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT2, SPINNER_CLASS_NAME_REPL, SPINNER1, spinner1Init), consumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT2, SPINNER_CLASS_NAME, SPINNER1, spinner1Init2);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SPINNER1_AFTER_SELECTING, Spinner1$AfterSelecting);
    } else {
      addToFormEnvironment(SPINNER1_AFTER_SELECTING, Spinner1$AfterSelecting);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Spinner1", "AfterSelecting");
    } else {
      addToEvents(SPINNER1, AFTER_SELECTING);
    }
    this.Message = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT2, MESSAGE_CLASS_NAME_REPL, MESSAGE, messageInit), consumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT2, MESSAGE_CLASS_NAME, MESSAGE, messageInit2);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(MESSAGE_CLICK, Message$Click);
    } else {
      addToFormEnvironment(MESSAGE_CLICK, Message$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Message", "Click");
    } else {
      addToEvents(MESSAGE, CLICK);
    }
    this.Send = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT2, SEND_CLASS_NAME_REPL, SEND, sendInit), consumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT2, SEND_CLASS_NAME, SEND, sendInit2);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SEND_CLICK, Send$Click);
    } else {
      addToFormEnvironment(SEND_CLICK, Send$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Send", "Click");
    } else {
      addToEvents(SEND, CLICK);
    }
    this.HorizontalArrangement3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, HORIZONTAL_ARRANGEMENT3_CLASS_NAME_REPL, HORIZONTAL_ARRANGEMENT3, Boolean.FALSE), consumer);
    } else {
      addToComponents(SCREEN1, HORIZONTAL_ARRANGEMENT3_CLASS_NAME, HORIZONTAL_ARRANGEMENT3, Boolean.FALSE);
    }
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Button1 and Label1 sit in HorizontalArrangement3, which is queued just above them.
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT3, BUTTON1_CLASS_NAME_REPL, BUTTON1, button1Init), consumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT3, BUTTON1_CLASS_NAME, BUTTON1, button1Init2);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(BUTTON1_CLICK, Button1$Click);
    } else {
      addToFormEnvironment(BUTTON1_CLICK, Button1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(BUTTON1, CLICK);
    }
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT3, LABEL_CLASS_NAME_REPL, LABEL1, label1Init), consumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT3, LABEL_CLASS_NAME, LABEL1, label1Init2);
    }
    this.Camera1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Camera1, AccelerometerSensor1, Sharing1, SpeechRecognizer1 and TinyDB1 also take FALSE:
      // none has a property thunk, and each is constructed with Screen1 as container.
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, CAMERA_CLASS_NAME_REPL, CAMERA1, Boolean.FALSE), consumer);
    } else {
      addToComponents(SCREEN1, CAMERA_CLASS_NAME, CAMERA1, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(CAMERA1_AFTER_PICTURE, Camera1$AfterPicture);
    } else {
      addToFormEnvironment(CAMERA1_AFTER_PICTURE, Camera1$AfterPicture);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Camera1", "AfterPicture");
    } else {
      addToEvents(CAMERA1, AFTER_PICTURE);
    }
    this.AccelerometerSensor1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, ACCELEROMETER_SENSOR_CLASS_NAME_REPL, ACCELEROMETER_SENSOR1, Boolean.FALSE), consumer);
    } else {
      addToComponents(SCREEN1, ACCELEROMETER_SENSOR_CLASS_NAME, ACCELEROMETER_SENSOR1, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(ACCELEROMETER_SENSOR1_SHAKING, AccelerometerSensor1$Shaking);
    } else {
      addToFormEnvironment(ACCELEROMETER_SENSOR1_SHAKING, AccelerometerSensor1$Shaking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AccelerometerSensor1", "Shaking");
    } else {
      addToEvents(ACCELEROMETER_SENSOR1, SHAKING);
    }
    this.Sharing1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, SHARING_CLASS_NAME_REPL, SHARING1, Boolean.FALSE), consumer);
    } else {
      addToComponents(SCREEN1, SHARING_CLASS_NAME, SHARING1, Boolean.FALSE);
    }
    this.SpeechRecognizer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, SPEECH_RECOGNIZER_CLASS_NAME_REPL, SPEECH_RECOGNIZER1, Boolean.FALSE), consumer);
    } else {
      addToComponents(SCREEN1, SPEECH_RECOGNIZER_CLASS_NAME, SPEECH_RECOGNIZER1, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SPEECH_RECOGNIZER1_AFTER_GETTING_TEXT, SpeechRecognizer1$AfterGettingText);
    } else {
      addToFormEnvironment(SPEECH_RECOGNIZER1_AFTER_GETTING_TEXT, SpeechRecognizer1$AfterGettingText);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "SpeechRecognizer1", "AfterGettingText");
    } else {
      addToEvents(SPEECH_RECOGNIZER1, AFTER_GETTING_TEXT);
    }
    this.TinyDB1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, TINY_DB_CLASS_NAME_REPL, TINY_DB1, Boolean.FALSE), consumer);
    } else {
      addToComponents(SCREEN1, TINY_DB_CLASS_NAME, TINY_DB1, Boolean.FALSE);
    }
    // Runs last, once every component, variable and handler has been registered or queued.
    runtime.initRuntime();
  }

  /**
   * Initial value 10 for g$dotSize, the same constant the REPL branch binds directly.
   */
  static IntNum dotSizeDefault() {
    return INT_10;
  }

  /**
   * Sets TextBox1.TextColor from Spinner1's Selection by comparing it with the four pen names in
   * order and taking the first match: Pink Pen gives magenta, Red Pen red, Blue Pen cyan, Green
   * Pen green, and anything else black. Example: with the initial Selection "colour" every test
   * fails and the text turns black; with "Blue Pen" the first two tests fail and the third sets
   * cyan. Selection is read again for each test.
   */
  static Object textColourFromPen() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(TEXT_BOX1, TEXT_COLOR, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SPINNER1, SELECTION), "Pink Pen"), PINK_COMPARE_TYPES, "=") != Boolean.FALSE ? COLOR_MAGENTA : runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SPINNER1, SELECTION), "Red Pen"), RED_COMPARE_TYPES, "=") != Boolean.FALSE ? COLOR_RED : runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SPINNER1, SELECTION), "Blue Pen"), BLUE_COMPARE_TYPES, "=") != Boolean.FALSE ? COLOR_CYAN : runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SPINNER1, SELECTION), "Green Pen"), GREEN_COMPARE_TYPES, "=") != Boolean.FALSE ? COLOR_GREEN : COLOR_BLACK, NUMBER_TYPE);
  }

  /**
   * Returns textColourProcedureThunk itself rather than calling it, so the result is a procedure
   * that can be applied later.
   */
  static Procedure textColourProcedure() {
    return textColourProcedureThunk;
  }

  /**
   * Same pen-to-colour chain as textColourFromPen, evaluated with the second set of comparison
   * type lists.
   */
  static Object textColourFromPen2() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(TEXT_BOX1, TEXT_COLOR, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SPINNER1, SELECTION), "Pink Pen"), PINK_COMPARE_TYPES2, "=") != Boolean.FALSE ? COLOR_MAGENTA : runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SPINNER1, SELECTION), "Red Pen"), RED_COMPARE_TYPES2, "=") != Boolean.FALSE ? COLOR_RED : runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SPINNER1, SELECTION), "Blue Pen"), BLUE_COMPARE_TYPES2, "=") != Boolean.FALSE ? COLOR_CYAN : runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SPINNER1, SELECTION), "Green Pen"), GREEN_COMPARE_TYPES2, "=") != Boolean.FALSE ? COLOR_GREEN : COLOR_BLACK, NUMBER_TYPE);
  }

  /**
   * Screen1's designer properties: AlignHorizontal 3, light grey background, icon image and title;
   * the REPL branch of run(CallContext) makes the same four assignments directly.
   */
  static Object setScreenProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SCREEN1, ALIGN_HORIZONTAL, INT_3, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SCREEN1, BACKGROUND_COLOR, COLOR_LIGHT_GRAY, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SCREEN1, ICON, "prlite.gif", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SCREEN1, TITLE, "Photo Remarker Lite", TEXT_TYPE);
  }

  /**
   * Takes a picture as soon as the screen initializes, so the canvas background comes from
   * Camera1$AfterPicture.
   */
  public Object Screen1$Initialize() throws Throwable {
    // setThisForm makes this the runtime's current form before any component is looked up by
    // symbol; every handler begins with it.
    runtime.setThisForm();
    return runtime.callComponentMethod(CAMERA1, TAKE_PICTURE, LList.Empty, LList.Empty);
  }

  /**
   * Canvas1 properties: starter background image, full width, height 390; the copy below serves
   * the other registration path.
   */
  static Object setCanvasProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(CANVAS1, BACKGROUND_IMAGE, "prlitebackground.gif", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(CANVAS1, WIDTH, FILL_PARENT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(CANVAS1, HEIGHT, INT_390, NUMBER_TYPE);
  }

  static Object setCanvasProperties2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(CANVAS1, BACKGROUND_IMAGE, "prlitebackground.gif", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(CANVAS1, WIDTH, FILL_PARENT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(CANVAS1, HEIGHT, INT_390, NUMBER_TYPE);
  }

  /**
   * Draws one segment per drag event from the previous to the current touch point, so a continuous
   * drag builds up a polyline; the start point and the dragged sprite are sanitized, but only prev
   * and current are kept. Example: prev (40, 50) and current (43, 55) draw a line about 5.8 long
   * in the current paint colour.
   */
  public Object Canvas1$Dragged(Object $startX, Object $startY, Object $prevX, Object $prevY, Object $currentX, Object $currentY, Object $draggedSprite) throws Throwable {
    runtime.sanitizeComponentData($startX);
    runtime.sanitizeComponentData($startY);
    Object prevX = runtime.sanitizeComponentData($prevX);
    Object prevY = runtime.sanitizeComponentData($prevY);
    Object currentX = runtime.sanitizeComponentData($currentX);
    Object currentY = runtime.sanitizeComponentData($currentY);
    runtime.sanitizeComponentData($draggedSprite);
    runtime.setThisForm();
    // Paint colour is copied from TextBox1's TextColor, which the spinner handler sets, so lines
    // follow the chosen pen; this must come before DrawLine.
    runtime.setAndCoerceProperty$Ex(CANVAS1, PAINT_COLOR, runtime.getProperty$1(TEXT_BOX1, TEXT_COLOR), NUMBER_TYPE);
    return runtime.callComponentMethod(CANVAS1, DRAW_LINE, LList.list4(prevX, prevY, currentX, currentY), DRAW_LINE_ARG_TYPES);
  }

  /**
   * TextBox1 properties: font 14, a hint, multi-line and full width.
   */
  static Object setTextBoxProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(TEXT_BOX1, FONT_SIZE, INT_14, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(TEXT_BOX1, HINT, "can record voice by pressing \"Message\" button", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(TEXT_BOX1, MULTI_LINE, Boolean.TRUE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(TEXT_BOX1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object setTextBoxProperties2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(TEXT_BOX1, FONT_SIZE, INT_14, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(TEXT_BOX1, HINT, "can record voice by pressing \"Message\" button", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(TEXT_BOX1, MULTI_LINE, Boolean.TRUE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(TEXT_BOX1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  /**
   * Spinner items come from one comma-separated string; Selection starts as "colour", which
   * matches no pen name, so the colour chain yields black until the user picks a pen.
   */
  static Object setSpinnerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SPINNER1, ELEMENTS_FROM_STRING, "Pink Pen, Red Pen, Blue Pen, Green Pen", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SPINNER1, SELECTION, "colour", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SPINNER1, WIDTH, INT_140, NUMBER_TYPE);
  }

  static Object setSpinnerProperties2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SPINNER1, ELEMENTS_FROM_STRING, "Pink Pen, Red Pen, Blue Pen, Green Pen", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SPINNER1, SELECTION, "colour", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SPINNER1, WIDTH, INT_140, NUMBER_TYPE);
  }

  /**
   * On each pick, looks up p$textcolour in the current form's globals and applies it with no
   * arguments; if the name is unbound, the lookup falls back to the runtime null value. The colour
   * procedure reads Selection itself.
   */
  public Object Spinner1$AfterSelecting(Object $selection) throws Throwable {
    runtime.sanitizeComponentData($selection);
    runtime.setThisForm();
    runtime.getProperty$1(SPINNER1, SELECTION);
    return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(TEXT_COLOUR_PROC, runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  /**
   * Message button: font 12, label Message, height 35.
   */
  static Object setMessageProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(MESSAGE, FONT_SIZE, INT_12, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(MESSAGE, TEXT, "Message", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(MESSAGE, HEIGHT, INT_35, NUMBER_TYPE);
  }

  static Object setMessageProperties2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(MESSAGE, FONT_SIZE, INT_12, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(MESSAGE, TEXT, "Message", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(MESSAGE, HEIGHT, INT_35, NUMBER_TYPE);
  }

  /**
   * Starts speech recognition; the recognized text arrives later in
   * SpeechRecognizer1$AfterGettingText.
   */
  public Object Message$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(SPEECH_RECOGNIZER1, GET_TEXT, LList.Empty, LList.Empty);
  }

  /**
   * Send button: font 12, label Send Out, height 35.
   */
  static Object setSendProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SEND, FONT_SIZE, INT_12, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SEND, TEXT, "Send Out", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SEND, HEIGHT, INT_35, NUMBER_TYPE);
  }

  static Object setSendProperties2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SEND, FONT_SIZE, INT_12, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SEND, TEXT, "Send Out", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SEND, HEIGHT, INT_35, NUMBER_TYPE);
  }

  public Object Send$Click() throws Throwable {
    runtime.setThisForm();
    // Font size 20 is set on the canvas first so that DrawText uses it.
    runtime.setAndCoerceProperty$Ex(CANVAS1, FONT_SIZE, INT_20, NUMBER_TYPE);
    // Stamps the text box contents at x 10, y 30 before saving, so the saved image includes them.
    runtime.callComponentMethod(CANVAS1, DRAW_TEXT, LList.list3(runtime.getProperty$1(TEXT_BOX1, TEXT), INT_10, INT_30), DRAW_TEXT_ARG_TYPES);
    // The innermost call runs first: SaveAs writes the canvas under a name taken from the text box
    // text and returns a path, which becomes the single argument to ShareFile.
    return runtime.callComponentMethod(SHARING1, SHARE_FILE, LList.list1(runtime.callComponentMethod(CANVAS1, SAVE_AS, LList.list1(runtime.getProperty$1(TEXT_BOX1, TEXT)), SAVE_AS_ARG_TYPES)), SHARE_FILE_ARG_TYPES);
  }

  /**
   * Button1: label Retake Photo, height 35.
   */
  static Object setButtonProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON1, TEXT, "Retake Photo", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(BUTTON1, HEIGHT, INT_35, NUMBER_TYPE);
  }

  static Object setButtonProperties2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BUTTON1, TEXT, "Retake Photo", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(BUTTON1, HEIGHT, INT_35, NUMBER_TYPE);
  }

  /**
   * Retakes the photo; the new picture again flows through Camera1$AfterPicture into the canvas
   * background.
   */
  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(CAMERA1, TAKE_PICTURE, LList.Empty, LList.Empty);
  }

  /**
   * Label1: bold, instruction text, alignment 2, dark grey text, full width, height 30.
   */
  static Object setLabelProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT, "   Shake to clear all remarks", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_ALIGNMENT, INT_2, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_COLOR, COLOR_DARK_GRAY, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, FILL_PARENT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1, HEIGHT, INT_30, NUMBER_TYPE);
  }

  static Object setLabelProperties2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT, "   Shake to clear all remarks", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_ALIGNMENT, INT_2, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_COLOR, COLOR_DARK_GRAY, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, FILL_PARENT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1, HEIGHT, INT_30, NUMBER_TYPE);
  }

  /**
   * Sets the image path delivered by the camera as Canvas1's background, replacing the starter
   * image.
   */
  public Object Camera1$AfterPicture(Object $image) throws Throwable {
    Object image = runtime.sanitizeComponentData($image);
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(CANVAS1, BACKGROUND_IMAGE, image, TEXT_TYPE);
  }

  /**
   * Shaking the device calls Canvas1's Clear, removing what the drag and Send handlers drew.
   */
  public Object AccelerometerSensor1$Shaking() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(CANVAS1, CLEAR, LList.Empty, LList.Empty);
  }

  /**
   * Copies the recognizer's Result property into TextBox1, then lowers the font to 12 from the
   * designer's 14; the event's own result argument is sanitized, but the text is read from the
   * component property.
   */
  public Object SpeechRecognizer1$AfterGettingText(Object $result) throws Throwable {
    runtime.sanitizeComponentData($result);
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(TEXT_BOX1, TEXT, runtime.getProperty$1(SPEECH_RECOGNIZER1, RESULT), TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(TEXT_BOX1, FONT_SIZE, INT_12, NUMBER_TYPE);
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Binds or rebinds a name in the form environment; a later put for the same symbol replaces the
   * earlier value.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
    this.form$Mnenvironment.put(name, object);
  }

  /**
   * Returns the bound value, or the given default when the environment is still null or the name
   * is unbound; the one-argument overload uses FALSE as the default.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
  }

  /**
   * Asks the environment directly, so form$Mnenvironment must already exist; run(CallContext)
   * creates it.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  /**
   * Used by $define to bind each evaluated global variable under its symbol.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair; $define walks this list without reversing it, so events
   * register newest first.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element descriptor; $define reverses the list, restoring registration order so
   * containers are built before their children.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends (name thunk); $define reverses the list, so globals evaluate in declaration order,
   * with *the-null-value* added last.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends a thunk or promise; $define reverses the list and forces them oldest first.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Forwards the error's string form to RetValManager; a null error is passed on as null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Reports the throwable, then fetches its message by calling getMessage through Kawa's
   * named-part lookup. It shows an alert titled with the YAIL error type, or Runtime Error for
   * other throwables, whose button reads End Application. Any throwable raised along the way is
   * rethrown unchanged.
   */
  public void processException(Object ex) {
    try {
      ReplApplication.reportError((Throwable) ex);
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Delivers one component event: the component name must be bound in the form environment to this
   * very object before its handler is looked up and applied to the event arguments. Returns true
   * only when the handler finishes without throwing; a thrown error is logged, printed and shown
   * through processException, and false is returned.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    boolean handled = false;
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredSymbol)) {
      // Identity check: when the name is bound to some other object, the event is ignored and
      // delegation stays registered.
      if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
        // Finds the handler by its full event name, such as Camera1$AfterPicture, as bound in
        // run(CallContext).
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The args array becomes a Scheme list, so the handler receives the values as ordinary
          // positional arguments; Canvas1$Dragged, for example, gets seven.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
        }
      }
    } else {
      // Name not bound in this form: removes the delegation so the dispatcher stops routing this
      // event here.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }

  /**
   * Builds the full event name from both parts, turns it into a symbol and looks it up, getting
   * FALSE when nothing is bound.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Runs the registration script, then builds the screen from the queued lists in a fixed order.
   * An exception from run is reported through processException, and creation still proceeds with
   * whatever was queued. A YailRuntimeError during creation is reported and ends creation; other
   * throwables are rethrown.
   */
  @Override
  public void $define() {
    try {
      // Scheme is made the default language before run, so Kawa procedures evaluate with Scheme
      // semantics.
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // Publishes this instance and binds Screen1 in the form environment, which every component
      // whose container is Screen1 needs at construction.
      Screen1 = this;
      addToFormEnvironment(SCREEN1, this);
      Pair eventPair;
      // Events are registered before any component exists; registration is by name, and
      // dispatchEvent matches names to objects later.
      for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
        eventPair = (Pair) rest;
        Object event$Mninfo = eventPair.getCar();
        Object componentName = lists.car.apply1(event$Mninfo);
        Object eventName = lists.cdr.apply1(event$Mninfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // Adds *the-null-value* to the pending globals; after the reverse below it is evaluated
        // last.
        addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
        LList var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varPair.getCdr()) {
          varPair = (Pair) rest;
          Object var$Mnval = varPair.getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          // Each thunk is called once with no arguments, and its result, not the thunk, is bound;
          // a YailRuntimeError thrown here stops creation and goes to processException.
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(val$Mnthunk));
        }
        Pair thunkPair;
        // Screen properties are forced after the globals exist and before any component is built.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          thunkPair = (Pair) rest;
          misc.force(thunkPair.getCar());
        }
        // Reversed once and reused by all three passes below, so each walks the components in
        // registration order.
        LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
        Pair createPair;
        for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          createPair = (Pair) rest;
          Object component$Mninfo = createPair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          Object containerName = lists.car.apply1(component$Mninfo);
          // The container is looked up by name, so it must have been bound by an earlier iteration
          // or be Screen1; an unbound name yields FALSE here.
          Object component$Mncontainer = lookupInFormEnvironment((Symbol) containerName);
          // Invoke.make constructs an object of the named class, passing the container to its
          // constructor.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // SlotSet stores the object in the public field with the component's name, and the next
          // line binds the same object so that dispatchEvent's identity check can succeed.
          SlotSet.setField.apply3(this, component$Mnname, component$Mnobject);
          addToFormEnvironment((Symbol) component$Mnname, component$Mnobject);
        }
        Pair initPair;
        // Property thunks run only after every component exists, so none of them meets a component
        // that has not been built yet; FALSE marks components without one.
        for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          initPair = (Pair) rest;
          Object component$Mninfo = initPair.getCar();
          Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        Pair initializePair;
        // callInitialize runs last for every component, reading each object back from its field.
        for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          initializePair = (Pair) rest;
          Object component$Mninfo = initializePair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Concatenates the names of any number of symbols into one interned symbol. Names are pushed
   * onto a list in reverse, put back in order by reverseInPlace and passed to Scheme's
   * string-append. Example: symbols Canvas1 and Dragged give the symbol Canvas1Dragged.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    Procedure stringAppend = (Procedure) Scheme.getInstance().getLangEnvironment().get(Symbol.valueOf("string-append"));
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    Object appended = Scheme.apply.apply2(stringAppend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence) appended);
  }

  static Object nullValue() {
    return null;
  }

  /**
   * Registers the module and creates every ModuleMethod against one Screen1$frame, each with its
   * own index; the last argument packs the arity as the minimum plus the maximum shifted left by
   * 12. Example: 4097 is 0x1001, exactly one argument; 8193 is 0x2001, one or two arguments,
   * matching lookupInFormEnvironment's optional default; 28679 is 0x7007, the seven drag
   * arguments.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    // Gives the frame a reference to this screen instance.
    frame.$main = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER, 8194);
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime3024840859325154217.scm:541");
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    dotSizeThunk = new ModuleMethod(frame, 17, null, 0);
    textColourThunk = new ModuleMethod(frame, 18, null, 0);
    textColourProcedureThunk = new ModuleMethod(frame, 19, null, 0);
    textColourThunk2 = new ModuleMethod(frame, 20, null, 0);
    screenThunk = new ModuleMethod(frame, 21, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 22, SCREEN1_INITIALIZE, 0);
    canvas1Init = new ModuleMethod(frame, 23, null, 0);
    canvas1Init2 = new ModuleMethod(frame, 24, null, 0);
    this.Canvas1$Dragged = new ModuleMethod(frame, 25, CANVAS1_DRAGGED, 28679);
    textBox1Init = new ModuleMethod(frame, 26, null, 0);
    textBox1Init2 = new ModuleMethod(frame, 27, null, 0);
    spinner1Init = new ModuleMethod(frame, 28, null, 0);
    spinner1Init2 = new ModuleMethod(frame, 29, null, 0);
    this.Spinner1$AfterSelecting = new ModuleMethod(frame, 30, SPINNER1_AFTER_SELECTING, 4097);
    messageInit = new ModuleMethod(frame, 31, null, 0);
    messageInit2 = new ModuleMethod(frame, 32, null, 0);
    this.Message$Click = new ModuleMethod(frame, 33, MESSAGE_CLICK, 0);
    sendInit = new ModuleMethod(frame, 34, null, 0);
    sendInit2 = new ModuleMethod(frame, 35, null, 0);
    this.Send$Click = new ModuleMethod(frame, 36, SEND_CLICK, 0);
    button1Init = new ModuleMethod(frame, 37, null, 0);
    button1Init2 = new ModuleMethod(frame, 38, null, 0);
    this.Button1$Click = new ModuleMethod(frame, 39, BUTTON1_CLICK, 0);
    label1Init = new ModuleMethod(frame, 40, null, 0);
    label1Init2 = new ModuleMethod(frame, 41, null, 0);
    this.Camera1$AfterPicture = new ModuleMethod(frame, 42, CAMERA1_AFTER_PICTURE, 4097);
    this.AccelerometerSensor1$Shaking = new ModuleMethod(frame, 43, ACCELEROMETER_SENSOR1_SHAKING, 0);
    this.SpeechRecognizer1$AfterGettingText = new ModuleMethod(frame, 44, SPEECH_RECOGNIZER1_AFTER_GETTING_TEXT, 4097);
  }

  /**
   * Defaults to FALSE, the value dispatch and component creation get back when a name is unbound.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Entry point used by $define: runs the script with its output discarded and lets
   * ModuleBody.runCleanup restore the caller's consumer and rethrow any captured failure.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // VoidConsumer swallows the values run(CallContext) writes for the REPL.
    instance.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(instance);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(instance, failure, consumer);
  }

  /**
   * Throws any Throwable, checked or not, without wrapping, by an unchecked cast to T; the
   * RuntimeException return type only lets callers write throw rethrow(t) as a statement that ends
   * the path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
