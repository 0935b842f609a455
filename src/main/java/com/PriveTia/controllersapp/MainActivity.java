package com.PriveTia.controllersapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.PriveTia.controllersapp.Controller.Controller;
import com.PriveTia.controllersapp.Controller.ControllerButton;
import com.PriveTia.controllersapp.Controller.ControllerParser;
import com.PriveTia.controllersapp.SharedPreferences.SharedPreferenceManager;
import com.PriveTia.controllersapp.Soundboard.Soundboard;
import com.PriveTia.controllersapp.Storage.Storage;
import com.PriveTia.controllersapp.Terminal.Terminal;
import com.PriveTia.controllersapp.USB.DataCollectionTimer;
import com.PriveTia.controllersapp.USB.MySerialIOManager;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MainActivity extends AppCompatActivity	implements NavigationView.OnNavigationItemSelectedListener {
	Button referenceButton;	     //A button - used to use as a reference. The reference can then be used to create the buttons needed.
	GridLayout mainLayout;		 //The layout in which the buttons will be displayed on the screen.
	Terminal terminal;           //The terminal feature - the view.

	Soundboard soundboard;
	MySerialIOManager mySerialIOManager = new MySerialIOManager(this);

	ControllerParser controllerParser = null;
	Controller controller;

	View.OnTouchListener buttonClicked; //A button is clicked - the data is to be collected and sent using USB.
	View.OnTouchListener shiftClicked;  //Shift is pressed - alterations are needed to be made.
	View.OnTouchListener controlClicked;//Control is pressed - alterations are needed to be made.

	private int status = STATUS_NORMAL;
	//The status is set to one of the following; to determine which text needs
	// to be displayed on the button, and which data must be sent as well.
	private static final int STATUS_NORMAL = 0;
	private static final int STATUS_SHIFT = 1;
	private static final int STATUS_CTRL = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
		setSupportActionBar(toolbar);
		final DrawerLayout drawer = findViewById(R.id.drawer_layout);
		NavigationView navigationView = findViewById(R.id.nav_view);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // With the drawer indicator off, toolbar navigation clicks go to the listener below, which
        // opens and closes the drawer itself.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.cdk_logo_2);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerVisible(GravityCompat.START)){
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        toggle.syncState();
		navigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

		//Cycle - collect any data every 100ms.
		Timer mTimer=new Timer(true);
		mTimer.scheduleAtFixedRate(new DataCollectionTimer(mTimer, this),100,100);
		
		referenceButton = new Button(this);
		status =STATUS_NORMAL;
		mainLayout = findViewById(R.id.buttonKeyboardLayout);
		TextView terminalView = findViewById(R.id.terminalText);
		terminalView.setTextColor(getResources().getColor(R.color.white));
		terminalView.setBackgroundColor(getResources().getColor(R.color.black));

		soundboard = new Soundboard(this);

		terminal = new Terminal(getApplicationContext(), this, terminalView, mySerialIOManager, soundboard);
		restoreTerminal();
		controller = new Controller();
		controllerParser = new ControllerParser(this);
		// Listeners must exist before fillLayoutWithButtons attaches them. The controller must be
		// parsed before both the layout and the baud rate are read from it.
		createOnClickFunctions();
		startParsingController();
		fillLayoutWithButtons();

		mySerialIOManager.setBaudRate(controller.getBaud());

		// The intent is only passed on when the activity was started with an action.
		if ( getIntent().getAction() != null) {
			mySerialIOManager.handleIntent(getApplicationContext(), getIntent());
		}
	}

	/**
	 * Parse the XML file. Result is stored in the controller variable.
	 */
	private void startParsingController(){
		try {
			InputStream inputStream;
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			// The bundled file is copied once into local storage and read from there.
			Storage storage = new Storage(this);
			storage.saveXMLtoLocalStorage("controllers.xml");
			inputStream = storage.openXMLfromLocalStorage("controllers.xml");
			// Namespace processing is off, so element names are read exactly as written in the
			// file.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(inputStream, null);
			controllerParser.parse(parser, controller);
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (XmlPullParserException e) {
			Log.d("=====EXCEPTION: ", e.toString());
			e.printStackTrace();
		}
	}
	
	/**
	 * This is used to use the data obtained from the XML parser to create new buttons at the accurate position.
	 */
	private void fillLayoutWithButtons()
	{
		// The Button objects come from the controller and are reused on every rebuild. A view may
		// have only one parent, so they must be removed before being added again.
		mainLayout.removeAllViews();//Blank the main layout of any potential rogue buttons.
		String text="", tag = "";
		// Each button's tag holds the hex message for the current status. buttonClicked reads it
		// back and converts it to bytes.
		for(ControllerButton options:controller.getButtons())
		{
			Button b = options.getButton();

			if(status ==STATUS_NORMAL)
			{
				text=options.getNonShiftedText();
				tag=options.getNonShiftedMessage();
			}
			else if(status ==STATUS_SHIFT)
			{
				text=options.getShiftedText();
				tag=options.getShiftedMessage();
			}
			else if(status ==STATUS_CTRL)
			{
				text=options.getControlText();
				tag=options.getControlMessage();
			}
			b.setOnTouchListener(buttonClicked);
			b.setText(text);
			b.setTag(tag);
			mainLayout.addView(b);
		}

		Button shift= controller.getShift();
		Button ctrl = controller.getCtrl();
		if(shift!=null)
		{
			shift.setOnTouchListener(shiftClicked);
			if(status ==STATUS_SHIFT)
			{
				shift.setBackgroundDrawable(
						getResources().getDrawable(R.drawable.button_shift_clicked));
			}
			else
			{
				shift.setBackgroundDrawable(
						getResources().getDrawable(R.drawable.button_f));
			}
			mainLayout.addView(shift);
		}
		if(ctrl!=null)
		{
			ctrl.setOnTouchListener(controlClicked);
			if(status ==STATUS_CTRL)
			{
				ctrl.setBackground(
						getResources().getDrawable(R.drawable.button_shift_clicked));
			}
			else
			{
				ctrl.setBackground(
						getResources().getDrawable(R.drawable.button_f));
			}
			mainLayout.addView(ctrl);
		}
	}

	/**
	 * If shift is clicked, alter the status and data. If there is no need to shift again, alter it back to the original.
	 */
	private void shiftButtons(boolean isShift)
	{
		// Pressing the active modifier again returns to normal. Pressing the other modifier
		// switches straight to it, so shift and control are never active together.
		if(isShift)
		{
			if(status ==STATUS_SHIFT) {status =STATUS_NORMAL;}
			else if(status ==STATUS_NORMAL || status ==STATUS_CTRL)
			{
				status =STATUS_SHIFT;
			}
		}
		else
		{
			if(status ==STATUS_CTRL) {status =STATUS_NORMAL;}
			else if(status ==STATUS_NORMAL || status ==STATUS_SHIFT)
			{
				status =STATUS_CTRL;
			}
		}
		// Rebuild so every button's text, tag and modifier background match the new status.
		fillLayoutWithButtons();
	}

	/**
	 * Convert a string of hex digits to the bytes it represents.
	 * @param string - The hex string that is going to be converted to bytes.
	 */
	private byte[] messageToASCII(final String string) {
		String s = string;
		// Odd-length input gets a leading zero so the digits pair up from the right. For example
		// "abc" becomes "0abc", which gives the bytes 0x0a and 0xbc. An empty string gives an
		// empty array.
		if (s.length() % 2 != 0) {//If the String length is not even, then a 0 needs to be added as the first character adjust the output.
			s = "0" + string;
		}
		byte[] val = new byte[s.length() / 2];
		List<String> sub = new ArrayList<String>(); //List to store each pair of numbers.
		for (int i = 0; i < s.length(); i += 2) {//For the length of the String (fits the if statement).
			sub.add(String.valueOf(s.charAt(i)) + s.charAt(i + 1));//Split the string into pairs of two.
		}
		for (int i = 0; i < val.length; i++) {//Convert each pair of hex digits to a byte.
			// Each pair must be valid hex, or parseInt throws NumberFormatException. Pairs above
			// 7f wrap to negative bytes in the cast, so "ff" becomes -1.
			val[i] = (byte)Integer.parseInt(sub.get(i), 16);
		}
		return val;
	}

	/**
	 * Convert an array of bytes represented as an ASCII code to a string.
	 * @param bytes
	 */
	private String ASCIItoString(byte[] bytes)
	{
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i< bytes.length; i++)
		{
			sb.append((char)bytes[i]);
		}
		return sb.toString();
	}

	private String stringToHexString(String inputString)
	{
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i< inputString.length(); i++)
		{
			// Each char becomes at least two lowercase hex digits, for example "A" gives "41".
			// Chars above 0xff give more than two digits.
			sb.append(String.format("%02x", (int) inputString.charAt(i)));
		}
		return sb.toString();
	}

	/**
	 * Attempt to connect to the usb device.
	 */
	public void attemptConnect(){
		// Connect only when not already connected, so the timer's repeated calls do not reconnect.
		if (!mySerialIOManager.isConnected()) {
			try {
				mySerialIOManager.connect(getApplicationContext(), true);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Bring back the terminal saved when the app was last paused, if any.
	 */
	private void restoreTerminal() {
		SharedPreferenceManager saved = SharedPreferenceManager.getInstance(getApplicationContext());
		String text = saved.getTerminalText();
		if (!text.isEmpty()) {
			byte[][] lines = new byte[4][];
			for (int i = 0; i < 4; i++) {
				lines[i] = text.substring(i * 20, i * 20 + 20).getBytes();
			}
			terminal.setLines(lines);
			terminal.setCursorline(saved.getTerminalCursorLine());
			terminal.setCursorcolumn(saved.getTerminalCursorColumn());
			terminal.setCursorOnScreen(saved.getTerminalCursorOnScreen());
			terminal.redisplay();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StringBuilder text = new StringBuilder();
		for (byte[] line : terminal.getLines()) {
			text.append(ASCIItoString(line));
		}
		SharedPreferenceManager.getInstance(getApplicationContext()).saveTerminal(text.toString(),
				terminal.getCursorline(), terminal.getCursorcolumn(), terminal.getCursorOnScreen());
	}

	/**
	 * Redisplay the terminal.
	 */
	public void redisplayTerminal(){
		terminal.visualClue();
		terminal.redisplay();
	}

	/**
	 * Show any data received from the usb device in the terminal.
	 */
	public void collectData(){
		byte[] b = mySerialIOManager.collectData();
		for(int i = 0; i<b.length; i++)	{
			terminal.receiveNextCharacter(b[i]);
		}
		// Redisplay once after all received bytes, not once per byte.
		terminal.redisplay();
	}

	//Obtain the on-click functions.
	public void createOnClickFunctions()
	{
		buttonClicked = new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent)
			{
				// Only ACTION_DOWN is acted on, so a press sends its message once and not again on
				// move or release.
				if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				{
					if(terminal.getKeyClick())
						soundboard.playSound(Soundboard.SOUND_CLICK);

					byte [] btnData = messageToASCII(v.getTag().toString());
					if (mySerialIOManager.send(getApplicationContext(), btnData))
					{
						// Echo only after send reports success, so the terminal shows nothing that
						// was not sent.
						if(controller.isEcho())                                   //Only show it as text if accepted to avoid false text.
							for(int i =0; i<btnData.length; i++){
								terminal.typeNextCharacter(btnData[i]);
								terminal.redisplay();
							}
					}
				}
				// Returning false leaves the event unconsumed, so the button still handles its own
				// pressed state.
				return false;
			}
		};

		shiftClicked = new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent)
			{
				if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				{
					if(terminal.getKeyClick())
						soundboard.playSound(Soundboard.SOUND_CLICK);
					shiftButtons(true);
				}
				return false;
			}
		};

		controlClicked = new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (terminal.getKeyClick()) {
						soundboard.playSound(Soundboard.SOUND_CLICK);
					}
					shiftButtons(false);
				}
				return false;
			}
		};
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem){
		// Handle navigation view item clicks here.
		int id = menuItem.getItemId();
		if (id == R.id.remoteInterface) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://remote.example/")));
		} else if (id == R.id.controllerManual) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/content/controller-manuals")));
		} else if (id == R.id.privacyPolicy) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/content/handset-app-privacy-policy")));
		} else if (id == R.id.checkConnection) {
			try {
				mySerialIOManager.connect(getApplicationContext(), false);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (id == R.id.clearTerminal){
			terminal.clearAndHome();
		}

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

}
