/*
 * Static checks that scan Profile state and return true as soon as any unclaimed reward is found,
 * either a daily task or an achievement.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.profile.Profile;

public class CheckHasReward {

	public static boolean hasTodayTaskReward(){		
		
		// Tasks 0 and 1 use kill thresholds that rise once todayStartLevel reaches 6. Task 2
		// returns the offer-wall flag directly, which ends the loop.
		for(int i=0;i<3;i++){
			if(!Profile.todayTaskGotState[i]){
				switch (i) {
				case 0:
					if((Profile.todayStartLevel<6 && Profile.todayKillEnemyNum>=100)
							 ||
							 (Profile.todayStartLevel >= 6 && Profile.todayKillEnemyNum >= 500)){
							 return true;
							 }
					 break;
				case 1:
					 if((Profile.todayStartLevel < 6 && Profile.todayKillEnemyNum >= 500)
							 ||
							 (Profile.todayStartLevel >= 6 && Profile.todayKillEnemyNum >= 1000)){
						 return true;
					 }
					 break;
				case 2:
					 return Profile.isOfferWallFinished;
				default:
					break;
				}
			}
		}
		return false;
	}
	
	public static boolean hasAchieveReward(){
		// The index range selects the check: 0-5 compare kills, 6-9 boss kills, 10-16 a bonus
		// unlock, and 17-28 gun completion of at least 100. For example, i=12 reads
		// achieveBonusUnlock[2].
		for(int i=0;i<29;i++){		
			if(!Profile.achieveGotState[i]){
				if(i<6){
					if(Profile.killEnemyNum>=Constant.achieveKillNum[i]){
						return true;
					}
				}
				else if(i<10){
					if(Profile.killBossNum>=Constant.achieveKillBossNum[i-6]){
						return true;
					}
				}
				else if(i<17){					
					if(!Profile.bonusIsLockState[Constant.achieveBonusUnlock[i-10]]){
						return true;
					}	
				}
				else{
					if(GunDatas.guns[i-17].achivementComplete()>=100){
						return true;
					}
				}
			}
		}
		return false;
	}
}
