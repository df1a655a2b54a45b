package com.jalrovan.mumu.ui.login;

class UserNewNavListener implements com.a.a.b_2
{
	final UserNewNavAct owner;

	UserNewNavListener(UserNewNavAct owner)
	{
		this.owner = owner;
	}

	public void a(com.a.a.a_2 task)
	{
	}

	public void b(com.a.a.a_2 task)
	{
		this.owner.startBubbleAnimation();
	}

	public void c(com.a.a.a_2 task)
	{
	}

	public void d(com.a.a.a_2 task)
	{
	}
}
