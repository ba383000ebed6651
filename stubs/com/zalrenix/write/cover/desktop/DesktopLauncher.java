// Stand-in for the phone: starts the game in a desktop window.
package com.zalrenix.write.cover.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.DeviceInfo;
import com.jalnetor.MartianRun;
import com.jalnetor.NetworkStat;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the phone: opens the game in a 990 x 600 window on libGDX's desktop backend (the
 * game's world is 16.5 x 10). The device it hands the game shows an e-mail and an id taken from
 * this machine, registers nowhere and is granted no licence; it reports no network.
 */
public class DesktopLauncher implements DeviceInfo, NetworkStat {

	public static void main(String[] arg) {
		DesktopLauncher device = new DesktopLauncher();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Letters");
		config.setWindowedMode(990, 600);
		new Lwjgl3Application(new MartianRun(device, device), config);
	}

	@Override
	public boolean getDeviceInfo() {
		return false;
	}

	@Override
	public boolean deviceActivate() {
		return false;
	}

	@Override
	public String getGnmail() {
		String host;
		try {
			host = InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			host = "localhost";
		}
		return System.getProperty("user.name") + "@" + host;
	}

	@Override
	public String getDeviceID() {
		try {
			return new String(Files.readAllBytes(Paths.get("/etc/machine-id"))).trim();
		} catch (Exception e) {
			return Integer.toHexString(getGnmail().hashCode());
		}
	}

	@Override
	public boolean getNetworkState() {
		return false;
	}
}
