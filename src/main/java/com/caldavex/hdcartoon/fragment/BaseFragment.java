package com.caldavex.hdcartoon.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.a.a.b.d_2;
import com.a.a.b.e_2;

public class BaseFragment extends Fragment {
	
	protected d_2 imageLoader;
	protected static String sectionNumberKey = "ARG_SECTION_NUMBER";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built once per fragment instance. The adapters pass it along with every image request.
		imageLoader = new e_2()
		.a()    
		.b()      
		.c() 
		.d()
		.e()     
		.f() 
		.a(new com.a.a.b.c.c())
		.g();
	}

}
